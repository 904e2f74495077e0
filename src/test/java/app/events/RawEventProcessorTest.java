/*
 * Checks how RawEventProcessor, given a type, an app id, a parameter Bundle and a zzia wrapping a
 * MeasurementEngine, changes the engine's SQLite store. Type 0 is run against stored raw_events
 * rows, both on the main looper and on a HandlerThread whose looper runs posted work in order.
 * Type 1 is judged by how many default_event_params rows remain. Helpers count table rows and
 * parse the data blob of the first raw_events row, so the assertions read the store's tables
 * directly.
 */
package app.events;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.measurement.internal.zzia;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RawEventProcessorTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own engine bound to
     * the main looper.
     */
    final MeasurementEngine engine = engine();

    /**
     * Static so ServiceTaskTest can build an engine the same way and take its app.
     */
    static MeasurementEngine engine() {
        return new MeasurementEngine(new MeasurementApp(RuntimeEnvironment.getApplication()), Looper.getMainLooper());
    }

    static long rows(MeasurementEngine engine, String table) {
        return DatabaseUtils.queryNumEntries(engine.store.database(), table);
    }

    /**
     * Parses whichever row the unordered query yields first. On an empty table the cursor has no
     * row, so getBlob throws.
     */
    static zzgn.zzf storedEvent(MeasurementEngine engine) throws Exception {
        try (Cursor c = engine.store.database().rawQuery("select data from raw_events", null)) {
            c.moveToFirst();
            return (zzgn.zzf) zzgn.zzf.zze().mergeFrom(c.getBlob(0)).zzai();
        }
    }

    /**
     * Returns the default_event_params row count after the run, not the raw event count, so
     * callers see what the processor left in that table.
     */
    long run(int type, Bundle params) {
        RawEventProcessor processor = new RawEventProcessor(type);
        processor.params = params;
        processor.appId = "a1";
        processor.measurementService = new zzia(engine);
        processor.run();
        return rows(engine, "default_event_params");
    }

    @Test
    public void type0RewritesRawEventsClamped() throws Exception {
        engine.logEvent("a1", "app", "ev", new Bundle(), 7L);
        // Set after the event is logged, so the cap only affects the rewrite. Thirty params go in,
        // and the stored event is expected to keep 26.
        engine.app.config.overrides.put("max_event_params", 10);
        Bundle params = new Bundle();
        for (int i = 0; i < 30; i++) {
            params.putLong("d" + i, i);
        }
        assertEquals(1, run(0, params));
        zzgn.zzf event = storedEvent(engine);
        assertEquals("ev", event.zzg());
        assertEquals(26, event.zzh().size());
    }

    final HandlerThread worker = new HandlerThread("measurement");

    /**
     * Starts the shared worker thread, so call it at most once per instance: a second start throws
     * IllegalThreadStateException.
     */
    MeasurementEngine workerEngine() {
        worker.start();
        MeasurementEngine engine = new MeasurementEngine(new MeasurementApp(RuntimeEnvironment.getApplication()), worker.getLooper());
        engine.ensureSetup();
        return engine;
    }

    // Runs type 0 on the engine's worker thread; false if it has not ended within 10 s.
    boolean type0Ends(MeasurementEngine engine) throws InterruptedException {
        RawEventProcessor processor = new RawEventProcessor(0);
        processor.params = new Bundle();
        processor.params.putLong("d", 1);
        processor.appId = "a1";
        processor.measurementService = new zzia(engine);
        CountDownLatch done = new CountDownLatch(1);
        Handler handler = new Handler(worker.getLooper());
        // The latch countdown is posted after the processor on the same looper, which handles
        // messages in order, so it fires only once processor.run has returned.
        handler.post(processor);
        handler.post(done::countDown);
        return done.await(10, TimeUnit.SECONDS);
    }

    @Test
    public void type0PassesOverABadLastRow() throws Exception {
        MeasurementEngine engine = workerEngine();
        engine.logEvent("a1", "app", "ev", new Bundle(), 7L);
        ContentValues bad = new ContentValues();
        bad.put("app_id", "a1");
        bad.put("name", "bad");
        bad.put("timestamp", 8L);
        bad.put("metadata_fingerprint", 0L);
        // A one-byte blob that the rewrite must leave as it is, while still handling the good row
        // logged before it.
        bad.put("data", new byte[] {1});
        bad.put("realtime", 0);
        engine.store.database().insert("raw_events", null, bad);
        assertTrue(type0Ends(engine));
        // The good event gained the "d" param even though the bad row comes after it.
        assertTrue(storedEvent(engine).zzh().stream().anyMatch(p -> p.zzg().equals("d")));
        try (Cursor c = engine.store.database().rawQuery("select data from raw_events where name = 'bad'", null)) {
            c.moveToFirst();
            assertArrayEquals(new byte[] {1}, c.getBlob(0));
        }
    }

    @Test
    public void type0EndsWhenTheQueryFails() throws Exception {
        MeasurementEngine engine = workerEngine();
        // With the table gone, the processor's query fails, and the run must still return instead
        // of blocking the looper.
        engine.store.database().execSQL("DROP TABLE raw_events");
        assertTrue(type0Ends(engine));
    }

    @Test
    public void emptyDefaultsAreDeletedAsFlagsSay() {
        engine.ensureSetup();
        // Type 1 with an empty Bundle writes one row, and type 0 with an empty Bundle leaves none.
        assertEquals(1, run(1, new Bundle()));
        assertEquals(0, run(0, new Bundle()));
        run(1, new Bundle());
        // With preroll and reverse_lookup on, type 1 with an empty Bundle must delete the row left
        // by the run just above.
        engine.app.config.overrides.put("preroll", true);
        engine.app.config.overrides.put("reverse_lookup", true);
        assertEquals(0, run(1, new Bundle()));
    }
}
