// Stand-in for datatransport's cursor reader; kind 7 groups dropped counts by log source into the metrics.
package C6;

import android.database.Cursor;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class F_2 implements Function<Cursor, Object> {
    public final com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore a;
    public final HashMap<Object, Object> b;
    public final com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder c;
    public final int d;

    public F_2(com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore store, HashMap<Object, Object> dropped, com.google.android.datatransport.runtime.firebase.transport.ClientMetrics.Builder builder, int kind) {
        a = store;
        b = dropped;
        c = builder;
        d = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            Map<Object, Object> reasons = (Map<Object, Object>) b.computeIfAbsent(cursor.getString(0), k -> new HashMap<>());
            reasons.put(com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        c.logSourceMetricsList.addAll(b.entrySet());
        return new com.google.android.datatransport.runtime.firebase.transport.ClientMetrics(c.window, c.logSourceMetricsList, c.globalMetrics, c.appNamespace);
    }
}
