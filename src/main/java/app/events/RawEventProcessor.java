/*
 * Applies an app's default event parameters, using the app id, bundle and zzia service set on the
 * fields before run. With type 0 and a non-empty bundle, it saves the defaults and then pages
 * through the app's stored raw events by rowid. Each event is decoded, given the defaults, capped
 * in parameter count, re-encoded and updated in place. With type 0, an empty bundle deletes the
 * stored defaults instead. Any other type only saves the defaults, or deletes them when the bundle
 * is empty and both the preroll and reverse-lookup flags are enabled.
 */
package app.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.measurement.internal.zzia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.gms.measurement.internal.AppComponent;
import com.google.android.gms.measurement.internal.MeasurementEvent;
import com.google.android.gms.measurement.internal.EventRecord;

public final class RawEventProcessor implements Runnable {

    public final int type;
    public Bundle params;
    public String appId;
    public zzia measurementService;

    /**
     * Only the type is set here; params, appId and measurementService must be assigned before run,
     * or run fails on null.
     */
    public RawEventProcessor(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        switch(type) {
            case 0: {
                Bundle defaultParams = this.params;
                String appIdValue = this.appId;
                MeasurementEngine engine = measurementService.a;

                // The rewrite loop below ends only by returning, so the delete at the end of this
                // branch is reached only for an empty bundle.
                if (!defaultParams.isEmpty()) {
                    MeasurementStore paramStore = engine.store;
                    MeasurementEngine.ensureInitialized(paramStore);
                    paramStore.saveDefaultEventParams(appIdValue, defaultParams);

                    MeasurementStore store = engine.store;
                    MeasurementEngine.ensureInitialized(store);
                    // Both checks run before raw database access, and again before each row
                    // update.
                    store.checkOnWorkerThread();
                    store.checkInitialized();

                    // Starting at -1 makes the first query, rowid > -1, begin at the lowest
                    // non-negative rowid; each later page starts after the last rowid read.
                    long previousRowId = -1L;

                    // Rewrites the app's stored raw events in batches of up to 1000 rows,
                    // merging the new default parameters into every event.
                    while (true) {
                        ArrayList<RawEventRow> events = new ArrayList<>();
                        String[] args = new String[] { appIdValue, String.valueOf(previousRowId)};
                        Cursor cursor = null;

                        try {
                            // Pages are ordered by rowid and capped at 1000 rows, so 2,500
                            // matching rows take pages of 1000, 1000 and 500, then an empty query
                            // that returns.
                            cursor = store.database().query("raw_events", new String[] { "rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", args, null, null, "rowid", "1000");

                            if (!cursor.moveToFirst()) {
                                // An empty page means every row has been handled; the defaults
                                // saved above stay in place.
                                return;
                            }

                            do {
                                final long rowId = cursor.getLong(0);
                                // Every row read moves the page on, whether or not it parses.
                                previousRowId = rowId;
                                final long metadataFingerprint = cursor.getLong(3);
                                // Only a stored 1 counts as realtime; any other value is false.
                                final boolean enableRealtime = cursor.getLong(5) == 1L;
                                byte[] data = cursor.getBlob(4);

                                zzgn.zzf.zza eventBuilder;
                                try {
                                    eventBuilder = (zzgn.zzf.zza) ProtoUtils.mergeFrom(zzgn.zzf.zze(), data);
                                } catch (Exception exception) {
                                    // An IOException logs data loss and skips the row, leaving it
                                    // unchanged in the table, while any other exception is
                                    // rethrown unchecked.
                                    if (!(exception instanceof IOException)) {
                                        throw rethrow(exception);
                                    }
                                    store.zzj().error.logForApp(Logger.safeAppId(appIdValue), "Data loss. Failed to merge raw event. appId", exception);
                                    continue;
                                }

                                final String eventName = cursor.getString(1);

                                // A null name column becomes an empty name, and the builder takes
                                // the stored timestamp column.
                                eventBuilder.zza(eventName == null ? "" : eventName).zzb(cursor.getLong(2));

                                AppComponent codec = store.eventCodec();

                                zzgn.zzf eventProto = (zzgn.zzf) eventBuilder.zzai();

                                Bundle eventParams = new Bundle();
                                Iterator<zzgn.zzh> paramIterator = eventProto.zzh().iterator();

                                // Each stored parameter becomes a Bundle entry typed by the first
                                // flag that holds: double, float, long, string, then a non-empty
                                // nested array. Anything else is logged and left out.
                                while (true) {
                                    if (!paramIterator.hasNext()) {

                                        // "_o" carries the event origin and is moved out of the parameters.
                                        String origin = eventParams.getString("_o");
                                        eventParams.remove("_o");
                                        String name = eventProto.zzg();
                                        // A missing origin becomes an empty string, so the event
                                        // always has one.
                                        if (origin == null) {
                                            origin = "";
                                        }

                                        final MeasurementEvent event = new MeasurementEvent(
                                                name, origin, eventParams, eventProto.zzd());

                                        // The stored defaults are merged into the event's own
                                        // parameters before the count cap runs, so they are
                                        // present when it is applied.
                                        store.utils().copyDefaultParams((Bundle) event.params, defaultParams);

                                        MeasurementUtils utils = store.utils();
                                        int maxAmount = store.app.config.getInt(appIdValue, ConfigFlags.maxEventParams);

                                        // The configured maximum is clamped to between 25 and 100:
                                        // a value of 10 gives 25, 40 stays 40 and 500 gives 100.
                                        utils.limitParams(event, Math.max(Math.min(maxAmount, 100), 25));

                                        long value = eventBuilder.zzb();

                                        // Decoded rows are collected first; updates start only
                                        // after the whole page is read and its cursor is closed in
                                        // the finally block.
                                        events.add(new RawEventRow(rowId, metadataFingerprint, enableRealtime, value, event));

                                        break;
                                    }

                                    zzgn.zzh param = paramIterator.next();

                                    if (param.zzj()) {
                                        eventParams.putDouble(param.zzg(), param.zza());
                                    } else if (param.zzk()) {
                                        eventParams.putFloat(param.zzg(), param.zzb());
                                    } else if (param.zzl()) {
                                        eventParams.putLong(param.zzg(), param.zzd());
                                    } else if (param.zzn()) {
                                        eventParams.putString(param.zzg(), param.zzh());
                                    } else if (!param.zzi().isEmpty()) {
                                        eventParams.putParcelableArray(param.zzg(), ProtoUtils.toBundleArray(param.zzi()));
                                    } else {
                                        codec.zzj().error.log("Unexpected parameter type for parameter", param);
                                    }
                                }
                            } while (cursor.moveToNext());
                        } catch (SQLiteException queryException) {
                            store.zzj().error.logForApp(Logger.safeAppId(appIdValue), "Data loss. Error querying raw events. appId", queryException);
                            // A failed query ends the rewrite, as an empty page does.
                            return;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // Each collected row is rebuilt as an EventRecord from its merged
                        // parameters, encoded, and written back over the same rowid.
                        Iterator<RawEventRow> iterator = events.iterator();

                        while (iterator.hasNext()) {
                            RawEventRow row = iterator.next();

                            String[] whereArgs = new String[1];
                            MeasurementEvent event = row.event;

                            long rowId = row.rowId;
                            String eventOrigin = (String) event.origin;
                            Bundle bundle = (Bundle) event.params;
                            final String eventName = (String) event.name;
                            final long timestamp = event.timestamp;
                            final long storedTimestamp = row.storedTimestamp;

                            MeasurementApp app = store.app;

                            EventRecord record = new EventRecord(app, eventOrigin, appIdValue, eventName, timestamp, storedTimestamp, bundle);

                            store.checkOnWorkerThread();
                            store.checkInitialized();

                            final String recordAppId = record.appId;
                            // An empty app id fails here, before anything is written.
                            Preconditions.checkNotEmpty(recordAppId);

                            byte[] byteArray = store.eventCodec().buildEventProto(record).zzca();

                            final ContentValues values = new ContentValues();
                            values.put("app_id", recordAppId);
                            values.put("name", record.name);
                            values.put("timestamp", Long.valueOf(record.timestamp));
                            // The fingerprint and realtime flag are carried over unchanged from
                            // the row as read.
                            values.put("metadata_fingerprint", Long.valueOf(row.metadataFingerprint));
                            values.put("data", byteArray);
                            values.put("realtime", Integer.valueOf(row.realtime ? 1 : 0));

                            try {
                                final SQLiteDatabase database = store.database();
                                whereArgs[0] = String.valueOf(rowId);

                                long updatedRows = database.update("raw_events", values, "rowid = ?", whereArgs);
                                // Exactly one row should match the rowid; any other count, such as
                                // 0 when no row has that rowid, is logged and the loop goes on.
                                if (updatedRows != 1L) {
                                    store.zzj().error.logForApp(Logger.safeAppId(recordAppId), "Failed to update raw event. appId, updatedRows", updatedRows);
                                }
                            } catch (SQLiteException updateException) {
                                Logger logger = store.zzj();
                                MaskedAppId maskedAppId = Logger.safeAppId(recordAppId);

                                logger.error.logForApp(
                                        maskedAppId,
                                        "Error updating raw event. appId",
                                        updateException);
                            }
                        }
                    }
                }

                MeasurementStore emptyParamsStore = engine.store;
                MeasurementEngine.ensureInitialized(emptyParamsStore);
                emptyParamsStore.deleteDefaultEventParams(appIdValue);
                return;
            }

            case 1:
            default: {
                MeasurementEngine engine = measurementService.a;
                // Both flags are read without an app id.
                boolean enablePreroll = engine.config().isEnabled(null, ConfigFlags.preroll);
                boolean enableReverseLookup = engine.config().isEnabled(null, ConfigFlags.reverseLookup);
                String appIdValue = this.appId;

                // Deleting needs an empty bundle and both flags on; if either flag is off, an
                // empty bundle is saved rather than deleted.
                if (params.isEmpty() && enablePreroll && enableReverseLookup) {
                    MeasurementStore store = engine.store;
                    MeasurementEngine.ensureInitialized(store);
                    store.deleteDefaultEventParams(appIdValue);
                } else {
                    MeasurementStore store = engine.store;
                    MeasurementEngine.ensureInitialized(store);
                    store.saveDefaultEventParams(appIdValue, params);
                }
            }
        }
    }

    /**
     * Erasure lets a checked Throwable escape without a throws clause, and the RuntimeException
     * return type lets callers write throw rethrow(e) so the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
