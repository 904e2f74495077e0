// Stand-in for Flutter's MethodChannel: sends calls to Dart and hands Dart's calls to its handler.
package io.flutter.plugin.common;

import bridge.ActivityBridge;

public class MethodChannel {
    public final ActivityBridge messenger;
    public final String name;
    public MethodCallHandler handler;

    public MethodChannel(ActivityBridge messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : this);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    /** The reply handle of a method call (success or error back to Dart). */
    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
