/*
 * Exercises TargetChangeBuilder, TargetChange, DocumentChange and ExistenceFilterWatchChange in
 * plain JUnit. build sorts changed keys into added, updated and removed sets by change type and
 * rejects METADATA with AssertionError; TargetChange and DocumentChange compare by value; the
 * existence-filter change has a fixed toString.
 */
package firestore.watch;

import static org.junit.Assert.*;

import com.google.protobuf.J_2;
import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.remote.ExistenceFilter;
import java.util.List;
import java.util.Set;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import org.junit.Test;

public class WatchChangeTest {
    /**
     * One key for each change type the builder sorts.
     */
    final DocumentKey a = new DocumentKey("c/a"), m = new DocumentKey("c/m"), r = new DocumentKey("c/r");

    private TargetChangeBuilder builder() {
        TargetChangeBuilder b = new TargetChangeBuilder();
        b.changes.put(a, DocumentViewChange.Type.ADDED);
        b.changes.put(m, DocumentViewChange.Type.MODIFIED);
        b.changes.put(r, DocumentViewChange.Type.REMOVED);
        return b;
    }

    @Test
    public void buildSortsKeysByChangeType() {
        TargetChange t = builder().build();
        assertEquals(Set.of(a), t.addedDocuments.map.keySet());
        assertEquals(Set.of(m), t.updatedDocuments.map.keySet());
        assertEquals(Set.of(r), t.removedDocuments.map.keySet());
        // EMPTY_KEYS is still empty after a build, so build did not add keys into the shared empty
        // set.
        assertTrue(DocumentKey.EMPTY_KEYS.map.isEmpty());
        TargetChangeBuilder bad = builder();
        // Replacing a's ADDED entry with METADATA, a type build does not sort, makes build fail.
        bad.changes.put(a, DocumentViewChange.Type.METADATA);
        assertThrows(AssertionError.class, bad::build);
    }

    @Test
    public void changesEqualByValue() {
        TargetChange t = builder().build();
        assertEquals(t, builder().build());
        assertEquals(t.hashCode(), builder().build().hashCode());
        TargetChangeBuilder current = builder();
        // Only the current flag differs from t, yet the built change is unequal, so current takes
        // part in equals.
        current.hasPendingChange = false;
        current.current = true;
        assertTrue(current.build().current);
        assertNotEquals(t, current.build());
        Document x = new Document(a, "x");
        // Same key and content give equal changes with equal hashes; a null document differs from
        // a present one but equals another null.
        assertEquals(change(x), change(new Document(a, "x")));
        assertEquals(change(x).hashCode(), change(new Document(a, "x")).hashCode());
        assertNotEquals(change(x), change(null));
        assertEquals(change(null), change(null));
    }

    private DocumentChange change(Document doc) {
        // Each call makes new lists, so the equal results above rest on content, not identity.
        J_2 removed = new J_2();
        removed.add(4);
        return new DocumentChange(List.of(1), removed, a, doc);
    }

    @Test
    public void existenceFilterChangeText() {
        assertEquals("ExistenceFilterWatchChange{targetId=7, existenceFilter=ExistenceFilter[count=2]}",
                new ExistenceFilterWatchChange(7, new ExistenceFilter(2)).toString());
    }
}
