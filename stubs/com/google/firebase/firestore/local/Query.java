// Stand-in for Firestore's SQLite query helper.
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.function.Consumer;

public class Query {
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
