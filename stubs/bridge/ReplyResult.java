// Stand-in for Flutter's reply to a Dart call: hands the answer to the channel's reply sink.
package bridge;

import io.flutter.plugin.common.MethodChannel;
import java.util.function.Consumer;

public class ReplyResult implements MethodChannel.Result {
    private final Consumer<Object> reply;

    public ReplyResult(Consumer<Object> reply) {
        this.reply = reply;
    }

    public void answer(Object value) {
        reply.accept(value);
    }

    @Override
    public void success(Object result) {
        answer(result);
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
