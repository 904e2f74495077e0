// Stand-in for Firestore's immutable sorted set of document keys.
package collection;

import java.util.TreeMap;
import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentSet {
    public final TreeMap<DocumentKey, Boolean> map;

    public DocumentSet(TreeMap<DocumentKey, Boolean> map) {
        this.map = map;
    }

    /** A new set with the key added; this one is unchanged. */
    public DocumentSet insert(DocumentKey key) {
        TreeMap<DocumentKey, Boolean> copy = new TreeMap<>(map);
        copy.put(key, true);
        return new DocumentSet(copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSet && map.equals(((DocumentSet) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
