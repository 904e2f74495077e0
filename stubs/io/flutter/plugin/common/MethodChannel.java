// Stand-in for Flutter's MethodChannel: sends calls to Dart and hands Dart's calls to its handler.
package io.flutter.plugin.common;

import a8.p_2;
import a8.q_2;
import bridge.ActivityBridge;

public class MethodChannel {
    public final ActivityBridge messenger;
    public final String name;
    public p_2 handler;

    public MethodChannel(ActivityBridge messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setCallHandler(p_2 handler) {
        this.handler = handler;
        messenger.setMessageHandler(name, handler == null ? null : this);
    }

    public void invokeMethod(String method, Object arguments, q_2 callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }
}
