/*
 * Runs each DispatchTask kind against the measurement engine: setting or clearing screen info,
 * storing a user property, and logging an event from screen parameters.
 */
package app.events;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    @Test
    public void runsEachType() throws Exception {
        MeasurementEngine engine = RawEventProcessorTest.engine();
        zzia service = new zzia(engine);
        // Kind 0 records the screen for app a1.
        new DispatchTask(service, "Home", "a1", "HomeActivity", 9L, 0).run();
        assertEquals("a1", engine.screenAppId);
        assertEquals("HomeActivity", engine.screenInfo.screenClass);
        // A clear for a different app id leaves a1's screen info in place.
        new DispatchTask(service, null, "a2", null, 0L, 0).run();
        assertNotNull(engine.screenInfo);
        // A clear for the app that owns the screen removes its info.
        new DispatchTask(service, null, "a1", null, 0L, 0).run();
        assertNull(engine.screenInfo);

        // Kind 1 stores user property level, with the long 3 saved as the string "3".
        new DispatchTask(engine, "app", "level", 3L, 5L, 1).run();
        assertEquals("3", engine.store.findUserProperties(engine.app.context.getPackageName(), null, "level").get(0).getString("value"));

        Bundle params = new Bundle();
        params.putString("screen_name", "Home");
        params.putString("screen_class", "HomeActivity");
        params.putLong("step", 1L);
        // Kind 2 logs the bundle as an event.
        new DispatchTask(engine, params, null, null, 5L, 2).run();
        String logged = RawEventProcessorTest.storedEvent(engine).zzh().toString();
        // The screen keys are stripped, _o=auto is added, and either order is accepted, because
        // the bundle's key order is not fixed.
        assertTrue(logged.equals("[step=1, _o=auto]") || logged.equals("[_o=auto, step=1]"));
    }
}
