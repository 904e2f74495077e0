// Stand-in for datatransport's SQLiteEventStore: an in-memory database with the plainest tables.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.function.Function;

public class SQLiteEventStore {
    /**
     * The events live only in this in-memory database, unlike the library's store, which keeps
     * them in a database file.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final Clock wallClock;
    public final Config config;

    public SQLiteEventStore(Clock clock, Config config) {
        wallClock = clock;
        this.config = config;
        db.execSQL("CREATE TABLE events (backend_name TEXT, transport_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public void recordLogEventDropped(int count, LogEventDropped.Reason reason, String logSource) {
        SQLiteStatement add = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        add.bindLong(1, count);
        add.bindString(2, logSource);
        // The reason is stored as its ordinal, where the library stores the reason's own number.
        add.bindLong(3, reason.ordinal());
        if (add.executeUpdateDelete() == 0) {
            ContentValues row = new ContentValues();
            row.put("log_source", logSource);
            row.put("reason", reason.ordinal());
            row.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, row);
        }
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> work) {
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object tryWithCursor(Cursor cursor, Function<Cursor, Object> read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public final long eventCleanUpAge;

        public Config(long maxAgeMs) {
            eventCleanUpAge = maxAgeMs;
        }
    }
}
