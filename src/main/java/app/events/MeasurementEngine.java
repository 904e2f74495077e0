/*
 * Stores events and user properties in a MeasurementStore under the app's package name and tracks
 * the current screen. logEvent and record both call ensureSetup first, so the store's database
 * opens on first use. Screen views become "screen_view" events with origin "auto". Worker binds a
 * Handler to the looper given at construction.
 */
package app.events;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import com.google.android.gms.measurement.internal.EventRecord;

public final class MeasurementEngine implements PropertyRecorder, ScreenTracker {
    public final MeasurementApp app;
    public final MeasurementStore store;
    public String screenAppId;
    public ScreenInfo screenInfo;
    public int registeredComponents;
    public int initializedComponents;
    private final Worker worker;

    public MeasurementEngine(MeasurementApp app, Looper workerLooper) {
        this.app = app;
        worker = new Worker(workerLooper);
        store = new MeasurementStore(this);
    }

    public void ensureSetup() {
        if (!store.initialized) {
            store.initialize();
        }
    }

    public static void ensureInitialized(GuardedComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }

    public Worker zzl() {
        return worker;
    }

    public ConfigFlags.Config config() {
        return app.config;
    }

    public void handleResponse(String url, int status, IOException err, byte[] body, Map headers) {
        // Only failures are logged: an IOException or a status outside 200 to 299. Example: status
        // 404 with no error logs "404, null", while status 204 logs nothing.
        if (err != null || status < 200 || status >= 300) {
            app.logger.error.log("Network upload failed. code, error", status + ", " + err);
        }
    }

    /** Stores the event as a raw_events row. */
    public void logEvent(String appId, String origin, String name, Bundle params, long time) {
        ensureSetup();
        // The same time is passed for both timestamps of the record.
        EventRecord record = new EventRecord(app, origin, appId, name, time, time, params);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", time);
        // Each row gets fingerprint 0 and realtime 0, and the data column takes the zzca() result
        // of the built proto.
        values.put("metadata_fingerprint", 0L);
        values.put("data", store.eventCodec().buildEventProto(record).zzca());
        values.put("realtime", 0);
        // raw_events has no key, so every call adds a new row.
        store.database().insert("raw_events", null, values);
    }

    @Override
    public void record(long time, Object value, String origin, String name) {
        ensureSetup();
        // The property is saved under this app's package name; a null value deletes it instead of
        // storing it.
        store.saveUserProperty(app.context.getPackageName(), origin, name, value, time);
    }

    @Override
    public MeasurementUtils utils() {
        return app.utils;
    }

    @Override
    public void logScreenView(ScreenInfo previous, ScreenInfo current, long time, boolean manual, Bundle params) {
        // screenInfo is set to current before the event is stored, so it holds the new screen even
        // if storing throws.
        screenInfo = current;
        logEvent(app.context.getPackageName(), "auto", "screen_view", params, time);
    }

    /** Runs the engine's work on one looper. */
    public static final class Worker {
        private final Handler handler;

        Worker(Looper looper) {
            handler = new Handler(looper);
        }

        public void checkOnWorkerThread() {
            // Compares the calling thread's looper with the handler's; a thread with no looper
            // gets null from myLooper() and also fails.
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }

        public void enqueue(Runnable task) {
            // The task runs later on the worker looper's thread, not inside this call.
            handler.post(task);
        }
    }
}
