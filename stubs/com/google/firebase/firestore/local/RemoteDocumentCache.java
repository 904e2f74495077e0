// Stand-in for Firestore's remote document cache: reads documents from SQLite (a missing one has no contents).
package com.google.firebase.firestore.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public class RemoteDocumentCache {
    private final SQLitePersistence db;

    public RemoteDocumentCache(SQLitePersistence db) {
        this.db = db;
    }

    public Map<DocumentKey, Document> getAll(Set<?> keys) {
        Map<DocumentKey, Document> out = new HashMap<>();
        for (Object k : keys) {
            DocumentKey key = (DocumentKey) k;
            String[] contents = {null};
            db.query("SELECT contents FROM remote_documents WHERE path = ?", key.path).forEach(c -> contents[0] = c.getString(0));
            // A missing row gives null contents here; Firestore returns an invalid MutableDocument
            // instead.
            out.put(key, new Document(key, contents[0]));
        }
        return out;
    }
}
