// Stand-in for Firebase's ImmutableSortedSet, here of document keys.
package com.google.firebase.database.collection;

import java.util.TreeMap;
import com.google.firebase.firestore.model.DocumentKey;

public final class ImmutableSortedSet {
    public final TreeMap<DocumentKey, Boolean> map;

    public ImmutableSortedSet(TreeMap<DocumentKey, Boolean> map) {
        this.map = map;
    }

    /** A new set with the key added; this one is unchanged. */
    public ImmutableSortedSet insert(DocumentKey key) {
        TreeMap<DocumentKey, Boolean> copy = new TreeMap<>(map);
        copy.put(key, true);
        return new ImmutableSortedSet(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImmutableSortedSet && map.equals(((ImmutableSortedSet) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
