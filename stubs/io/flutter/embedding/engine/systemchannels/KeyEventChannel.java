// Stand-in for Flutter's KeyEventChannel: its key-event response handler.
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean handled);
    }
}
