// Stand-in for Flutter's reply to a Dart call: hands the answer to the channel's reply sink.
package Z7;

import io.flutter.plugin.common.MethodChannel;
import java.util.function.Consumer;

public class g implements MethodChannel.Result {
    private final Consumer<Object> reply;

    public g(Consumer<Object> reply) {
        this.reply = reply;
    }

    public void a(Object value) {
        reply.accept(value);
    }

    @Override
    public void success(Object result) {
        a(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.accept(new java.util.ArrayList<>(java.util.Arrays.asList(code, message, details)));
    }

    @Override
    public void notImplemented() {
        reply.accept(null);
    }
}
