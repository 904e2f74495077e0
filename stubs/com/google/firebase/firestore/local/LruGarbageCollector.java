// Stand-in for Firestore's LRU garbage collector: counts the collections run.
package com.google.firebase.firestore.local;

public class LruGarbageCollector {
    public final SQLitePersistence persistence;
    public int collections;

    public LruGarbageCollector(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    public GcResult collect(GcParams params) {
        collections++;
        return new GcResult();
    }
}
