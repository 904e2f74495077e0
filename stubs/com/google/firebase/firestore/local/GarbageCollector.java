// Stand-in for Firestore's LRU garbage collector: counts the collections run.
package com.google.firebase.firestore.local;

public class GarbageCollector {
    public final SQLitePersistence persistence;
    public int collections;

    public GarbageCollector(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    public GcResult collect(GcParams params) {
        collections++;
        return new GcResult();
    }
}
