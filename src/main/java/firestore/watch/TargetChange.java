/*
 * Immutable summary of one watch target's changes: a resume token, whether the target is current,
 * and the keys of added, removed and updated documents. equals compares every field. hashCode
 * hashes the backing maps of the three sets rather than the sets.
 */
package firestore.watch;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.protobuf.ByteString;

public final class TargetChange {
 public final ImmutableSortedSet addedDocuments;
 public final boolean current;
 public final ImmutableSortedSet removedDocuments;
 public final ByteString resumeToken;
 public final ImmutableSortedSet updatedDocuments;

 public TargetChange(ByteString resumeToken, boolean current, ImmutableSortedSet addedDocuments, ImmutableSortedSet removedDocuments, ImmutableSortedSet updatedDocuments) {
    this.resumeToken = resumeToken;
    this.current = current;
    this.addedDocuments = addedDocuments;
    this.removedDocuments = removedDocuments;
    this.updatedDocuments = updatedDocuments;
 }

 @Override
 public final boolean equals(Object obj) {
    if (this == obj) {
       return true;
    }
    if (obj != null && TargetChange.class == obj.getClass()) {
       TargetChange targetChange = (TargetChange) obj;
       // The boolean is checked first because it is the cheapest comparison. The token and the
       // three key sets follow.
       if (this.current != targetChange.current) {
          return false;
       }
       if (!this.resumeToken.equals(targetChange.resumeToken)) {
          return false;
       }
       if (this.addedDocuments.equals(targetChange.addedDocuments)) {
          return this.removedDocuments.equals(targetChange.removedDocuments) && this.updatedDocuments.equals(targetChange.updatedDocuments);
       }
       return false;
    }
    return false;
 }

 @Override
 public final int hashCode() {
    // Fields are folded by 31 in this order: token, current, added, removed, updated. For example,
    // token hash 5, current true and all three maps hashing 0 give 156*31 = 4836, then 149916,
    // then 4647396.
    return this.updatedDocuments.map.hashCode() + ((this.removedDocuments.map.hashCode() + ((this.addedDocuments.map.hashCode() + (((this.resumeToken.hashCode() * 31) + (this.current ? 1 : 0)) * 31)) * 31)) * 31);
 }
}
