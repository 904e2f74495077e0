// Stand-in for Firestore's MutationBatch: the document keys it touches.
package model;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashSet;
import java.util.Set;

public class BatchRecord {
    public final Set<DocumentKey> keys = new HashSet<>();

    public Set<DocumentKey> keys() {
        return keys;
    }
}
