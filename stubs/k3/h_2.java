// Stand-in for datatransport's SQLite event store: an in-memory database with the plainest tables.
package k3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.function.Function;

public class h_2 {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final Clock b;
    public final Config d;

    public h_2(Clock clock, Config config) {
        b = clock;
        d = config;
        db.execSQL("CREATE TABLE events (backend_name TEXT, transport_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.t()});
    }

    public SQLiteDatabase a() {
        return db;
    }

    public void f(int count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        SQLiteStatement add = db.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        add.bindLong(1, count);
        add.bindString(2, logSource);
        add.bindLong(3, reason.ordinal());
        if (add.executeUpdateDelete() == 0) {
            ContentValues row = new ContentValues();
            row.put("log_source", logSource);
            row.put("reason", reason.ordinal());
            row.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, row);
        }
    }

    public Object c(Function<SQLiteDatabase, Object> work) {
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object p(Cursor cursor, Function<Cursor, Object> read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Clock {
        long t();
    }

    public static class Config {
        public final long d;

        public Config(long maxAgeMs) {
            d = maxAgeMs;
        }
    }
}
