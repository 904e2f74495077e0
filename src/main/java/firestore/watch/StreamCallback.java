package firestore.watch;

import proto.WatchResponse;

/**
 * Notified when the stream opens and with each watch response it hands over.
 */
public interface StreamCallback {
 void onChange(WatchResponse watchChange);

 void onOpen();
}
