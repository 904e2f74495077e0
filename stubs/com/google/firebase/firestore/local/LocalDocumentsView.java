// Stand-in for Firestore's LocalDocumentsView: its overlay calculation records the documents it is handed in the overlay cache.
package com.google.firebase.firestore.local;

import java.util.Map;

public class LocalDocumentsView {
    private final DocumentOverlayCache overlays;

    public LocalDocumentsView(RemoteDocumentCache cache, MutationQueue mutations, IndexManager indexes, DocumentOverlayCache overlays) {
        this.overlays = overlays;
    }

    public void recalculateAndSaveOverlays(Map<?, ?> documents) {
        overlays.saved.putAll(documents);
    }
}
