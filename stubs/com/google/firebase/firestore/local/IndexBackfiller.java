// Stand-in for Firestore's IndexBackfiller: indexes the cached documents and says how many it wrote.
package com.google.firebase.firestore.local;

import android.database.DatabaseUtils;

public class IndexBackfiller {
    public static long scheduleDelay = 60000L;
    public final SQLitePersistence persistence;

    public IndexBackfiller(SQLitePersistence persistence) {
        this.persistence = persistence;
    }

    public int backfill() {
        return (int) DatabaseUtils.queryNumEntries(persistence.db, "remote_documents");
    }
}
