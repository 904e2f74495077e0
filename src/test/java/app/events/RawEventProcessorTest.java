package app.events;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.measurement.internal.zzia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RawEventProcessorTest {
    final MeasurementEngine engine = engine();

    static MeasurementEngine engine() {
        return new MeasurementEngine(new MeasurementApp(RuntimeEnvironment.getApplication()), Looper.getMainLooper());
    }

    static long rows(MeasurementEngine engine, String table) {
        return DatabaseUtils.queryNumEntries(engine.store.database(), table);
    }

    static zzgn.zzf storedEvent(MeasurementEngine engine) throws Exception {
        try (Cursor c = engine.store.database().rawQuery("select data from raw_events", null)) {
            c.moveToFirst();
            return (zzgn.zzf) zzgn.zzf.zze().mergeFrom(c.getBlob(0)).zzai();
        }
    }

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

    @Test
    public void emptyDefaultsAreDeletedAsFlagsSay() {
        engine.ensureSetup();
        assertEquals(1, run(1, new Bundle()));
        assertEquals(0, run(0, new Bundle()));
        run(1, new Bundle());
        engine.app.config.overrides.put("preroll", true);
        engine.app.config.overrides.put("reverse_lookup", true);
        assertEquals(0, run(1, new Bundle()));
    }
}
