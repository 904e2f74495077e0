// Stand-in for datatransport's cursor reader; kind 7 groups dropped counts by log source into the metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CursorReader implements Function<Cursor, Object> {
    public final SQLiteEventStore store;
    public final HashMap<Object, Object> droppedEvents;
    public final ClientMetrics.Builder metricsBuilder;
    public final int kind;

    public CursorReader(SQLiteEventStore store, HashMap<Object, Object> dropped, ClientMetrics.Builder builder, int kind) {
        this.store = store;
        droppedEvents = dropped;
        metricsBuilder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            Map<Object, Object> reasons = (Map<Object, Object>) droppedEvents.computeIfAbsent(cursor.getString(0), k -> new HashMap<>());
            // Reasons are read back by ordinal of a one-constant enum, so only 0 resolves; the
            // library's Reason enum has several constants.
            reasons.put(LogEventDropped.Reason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        metricsBuilder.logSourceMetricsList.addAll(droppedEvents.entrySet());
        return new ClientMetrics(metricsBuilder.window, metricsBuilder.logSourceMetricsList, metricsBuilder.globalMetrics, metricsBuilder.appNamespace);
    }
}
