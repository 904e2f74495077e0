// Stand-in for Firestore's DocumentKey: a document path, compared by value.
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedSet;
import java.util.TreeMap;

public final class DocumentKey implements Comparable<DocumentKey> {
    public static final ImmutableSortedSet EMPTY_KEYS = new ImmutableSortedSet(new TreeMap<>());
    public final String path;

    /**
     * Accepts any path, where Firestore rejects a path with an odd segment count.
     */
    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public int compareTo(DocumentKey o) {
        return path.compareTo(o.path);
    }

    @Override
    public String toString() {
        return path;
    }
}
