// Stand-in for Flutter's BasicMessageChannel: its message handler and reply types.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
