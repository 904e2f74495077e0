/*
 * Value object for a watch update about one document: the target ids it now matches, the target
 * ids it was removed from, its key, and its new document, which may be null. equals compares all
 * four fields and treats two null documents as equal. hashCode combines the same fields, and
 * toString prints them all.
 */
package firestore.watch;

import com.google.protobuf.J_2;

import com.google.firebase.firestore.remote.WatchChange;

import java.util.List;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentChange extends WatchChange {
 public final DocumentKey key;
 public final Document newDocument;
 public final List updatedTargetIds;
 public final J_2 removedTargetIds;

 public DocumentChange(List list, J_2 removedTargetIds, DocumentKey documentKey, Document document) {
    this.updatedTargetIds = list;
    this.removedTargetIds = removedTargetIds;
    this.key = documentKey;
    this.newDocument = document;
 }

 @Override
 public final boolean equals(Object obj) {
    if (this == obj) {
       return true;
    }
    if (obj != null && DocumentChange.class == obj.getClass()) {
       DocumentChange documentChange = (DocumentChange) obj;
       if (!this.updatedTargetIds.equals(documentChange.updatedTargetIds)) {
          return false;
       }
       if (!this.removedTargetIds.equals(documentChange.removedTargetIds)) {
          return false;
       }
       if (!this.key.equals(documentChange.key)) {
          return false;
       }
       Document document = this.newDocument;
       Document otherDocument = documentChange.newDocument;
       if (document != null) {
          return document.equals(otherDocument);
       }
       return otherDocument == null;
    }
    return false;
 }

 @Override
 public final int hashCode() {
    // Computes ((updated*31 + removed)*31 + key path)*31 + document hash, using the key's path
    // rather than the key. For example, hashes 1, 2 and 3 with a null document give
    // ((1*31+2)*31+3)*31 = 1026*31 = 31806.
    int hashCode = this.key.path.hashCode() + ((this.removedTargetIds.hashCode() + (this.updatedTargetIds.hashCode() * 31)) * 31);
    Document document = this.newDocument;
    return (document != null ? document.hashCode() : 0) + (hashCode * 31);
 }

 @Override
 public final String toString() {
    return "DocumentChange{updatedTargetIds=" + this.updatedTargetIds + ", removedTargetIds=" + this.removedTargetIds + ", key=" + this.key + ", newDocument=" + this.newDocument + '}';
 }
}
