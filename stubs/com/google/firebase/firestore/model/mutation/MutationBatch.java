// Stand-in for Firestore's MutationBatch: the document keys it touches.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.HashSet;
import java.util.Set;

public class MutationBatch {
    public final Set<DocumentKey> keys = new HashSet<>();

    public Set<DocumentKey> getKeys() {
        return keys;
    }
}
