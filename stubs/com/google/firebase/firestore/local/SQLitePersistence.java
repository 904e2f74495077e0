// Stand-in for Firestore's SQLite persistence: a real in-memory SQLite database with the tables its callers read, and its Query helper.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.firestore.auth.User;

/**
 * Keeps an in-memory SQLite database with four tables, unlike Firestore's, which opens a database
 * file.
 */
public class SQLitePersistence {
    public final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final RemoteDocumentCache remoteDocumentCache = new RemoteDocumentCache(this);
    private final Map<String, DocumentOverlayCache> overlays = new HashMap<>();

    public SQLitePersistence() {
        db.execSQL("CREATE TABLE data_migrations (migration_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER)");
        db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents TEXT)");
    }

    public Query query(String sql, String... args) {
        return new Query(db, sql, args);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    /**
     * Ignores the overlay cache and returns a TransactionRunner; Firestore returns an
     * SQLiteMutationQueue.
     */
    public MutationQueue getMutationQueue(User user, DocumentOverlayCache overlays) {
        return new TransactionRunner(this, user.uid);
    }

    public DocumentOverlayCache getDocumentOverlayCache(User user) {
        return overlays.computeIfAbsent(user.uid, uid -> new DocumentOverlayCache());
    }

    public IndexManager getIndexManager(User user) {
        return new IndexManager();
    }

    /** Runs the step in one SQLite transaction and returns its value. */
    public Object runTransaction(String label, Supplier<?> step) {
        db.beginTransaction();
        try {
            Object value = step.get();
            db.setTransactionSuccessful();
            return value;
        } finally {
            db.endTransaction();
        }
    }

    public static class Query {
        private final SQLiteDatabase db;
        private final String sql;
        private final String[] args;

        public Query(SQLiteDatabase db, String sql, String[] args) {
            this.db = db;
            this.sql = sql;
            this.args = args;
        }

        public Cursor cursor() {
            return db.rawQuery(sql, args);
        }

        public void forEach(Consumer<Cursor> row) {
            try (Cursor c = cursor()) {
                while (c.moveToNext()) row.accept(c);
            }
        }
    }
}
