/*
 * Watch change that pairs a target id with an existence filter. It stores both in final fields and
 * overrides toString, but not equals or hashCode.
 */
package firestore.watch;

import com.google.firebase.firestore.remote.WatchChange;

import com.google.firebase.firestore.remote.ExistenceFilter;

public final class ExistenceFilterWatchChange extends WatchChange {
 public final ExistenceFilter existenceFilter;
 public final int targetId;

 public ExistenceFilterWatchChange(int targetId, ExistenceFilter existenceFilter) {
    this.targetId = targetId;
    this.existenceFilter = existenceFilter;
 }

 @Override
 public final String toString() {
    return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + '}';
 }
}
