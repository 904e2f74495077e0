// Stand-in for datatransport's store query; kind 27 loads the transport contexts that have events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.TransportContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class StoreQuery implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<TransportContext> contexts = new ArrayList<>();
        // Every kind runs this same query; the kind field is never read.
        try (Cursor c = db.rawQuery("SELECT DISTINCT backend_name FROM events", new String[0])) {
            while (c.moveToNext()) contexts.add(new TransportContext(c.getString(0)));
        }
        return contexts;
    }
}
