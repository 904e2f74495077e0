/*
 * Callbacks for a watch stream: onOpen when it opens, and onChange with a listen response.
 */
package firestore.watch;

import com.google.firestore.v1.ListenResponse;

public interface StreamCallback {
 void onChange(ListenResponse watchChange);

 void onOpen();
}
