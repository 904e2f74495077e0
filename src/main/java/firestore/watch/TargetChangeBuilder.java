/*
 * Gathers per-document changes for one target and turns them into a TargetChange. changes holds at
 * most one change type per document key. build sorts those keys into added, removed and updated
 * sets by the type's ordinal and copies the resume token and the current flag. A new builder
 * starts with an empty token, not current, a zero pending count and a pending change flagged.
 */
package firestore.watch;

import com.google.firebase.database.collection.ImmutableSortedSet;

import com.google.protobuf.ByteString;

import com.google.firebase.firestore.core.DocumentViewChange;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.firestore.model.DocumentKey;

import com.google.firebase.firestore.util.Assert;

public final class TargetChangeBuilder {
 public final HashMap changes = new HashMap();
 public boolean current = false;
 public boolean hasPendingChange = true;
 public int pendingCount = 0;
 public ByteString resumeToken = ByteString.EMPTY;

 public final TargetChange build() {
    // All three sets start from one empty key set. Each insert result is reassigned to its own
    // variable, so the three sets grow separately.
    ImmutableSortedSet emptyKeys = DocumentKey.EMPTY_KEYS;
    Iterator it = this.changes.entrySet().iterator();
    ImmutableSortedSet addedDocuments = emptyKeys;
    ImmutableSortedSet removedDocuments = addedDocuments;
    ImmutableSortedSet updatedDocuments = removedDocuments;
    while (it.hasNext()) {
       Map.Entry entry = (Map.Entry) it.next();
       DocumentKey key = (DocumentKey) entry.getKey();
       DocumentViewChange.Type value = (DocumentViewChange.Type) entry.getValue();
       // Ordinal 0 goes to updated, 1 to added and 2 to removed. Any other ordinal fails through
       // Assert.fail, so an unknown type can never be dropped silently.
       int ordinal = value.ordinal();
       if (ordinal != 0) {
          if (ordinal != 1) {
             if (ordinal != 2) {
                Assert.fail("Encountered invalid change type: %s", value);
                throw null;
             }
             removedDocuments = removedDocuments.insert(key);
          } else {
             addedDocuments = addedDocuments.insert(key);
          }
       } else {
          updatedDocuments = updatedDocuments.insert(key);
       }
    }
    return new TargetChange(this.resumeToken, this.current, addedDocuments, removedDocuments, updatedDocuments);
 }
}
