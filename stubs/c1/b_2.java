// Stand-in for datatransport's store query; kind 27 loads the transport contexts that have events.
package c1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class b_2 implements Function<SQLiteDatabase, Object> {
    public final int a;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<com.google.android.datatransport.runtime.TransportContext> contexts = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT DISTINCT backend_name FROM events", new String[0])) {
            while (c.moveToNext()) contexts.add(new com.google.android.datatransport.runtime.TransportContext(c.getString(0)));
        }
        return contexts;
    }
}
