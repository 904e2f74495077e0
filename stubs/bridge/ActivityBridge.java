// Stand-in for the Flutter engine's binary messenger; built for an activity it is also the splash step.
package bridge;

import android.app.Activity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class ActivityBridge {
    /** Where the Dart-side stand-in reports the traffic; the start command sets it. */
    public static Consumer<String> log;

    public final Activity activity;
    public final int kind;
    /** Every call the app sent to Dart on this messenger, in order. */
    public final List<MethodCall> sentToDart = new ArrayList<>();
    private final Map<String, MethodChannel> channels = new HashMap<>();

    public ActivityBridge(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** The splash step: the Dart UI draws its own first frame, so there is nothing to install here. */
    public void install() {
    }

    public void setMessageHandler(String name, MethodChannel channel) {
        if (channel == null) channels.remove(name); else channels.put(name, channel);
    }

    /** App to Dart. The Dart side here registers no handlers, so a callback hears notImplemented. */
    public void send(String name, MethodCall call, MethodChannel.Result callback) {
        sentToDart.add(call);
        if (log != null) log.accept("app -> dart: " + call.method + " " + call.arguments);
        if (callback != null) callback.notImplemented();
    }

    /** Dart to app: delivers a call to the channel's handler; the handler's answer goes to reply. */
    public void callFromDart(String name, String method, Object arguments, Consumer<Object> reply) {
        MethodChannel channel = channels.get(name);
        if (channel == null || channel.handler == null) {
            reply.accept(null);
            return;
        }
        channel.handler.onMethodCall(new MethodCall(method, arguments), new ReplyResult(reply));
    }
}
