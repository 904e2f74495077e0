// Stand-in for Firestore's overlay calculation: records the documents it is handed in the overlay store.
package shared;

import java.util.Map;
import com.google.firebase.firestore.local.RemoteDocumentCache;
import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.local.MutationQueue;
import com.google.firebase.firestore.local.DocumentOverlayCache;

public class OverlayBuilder {
    private final DocumentOverlayCache overlays;

    public OverlayBuilder(RemoteDocumentCache cache, MutationQueue mutations, IndexManager indexes, DocumentOverlayCache overlays) {
        this.overlays = overlays;
    }

    public void apply(Map<?, ?> documents) {
        overlays.saved.putAll(documents);
    }
}
