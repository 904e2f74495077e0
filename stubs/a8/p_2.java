// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package a8;

public interface p_2 {
    void onMethodCall(io.flutter.plugin.common.MethodCall call, q_2 result);
}
