/*
 * Checks that DelayedHandler runs its task once after the delay, and that cancel drops a pending
 * run. Posting to a handler whose looper has quit is logged rather than thrown.
 */
package app.events;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.os.HandlerThread;
import com.google.android.gms.internal.measurement.zzdh;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedHandlerTest {
    int runs;

    @Test
    public void runsAfterDelayUnlessCancelled() {
        DelayedHandler delayed = new DelayedHandler(RawEventProcessorTest.engine().app) {
            @Override public void runTask() { runs++; }
        };
        // The static handler is cleared, so the next schedule makes a new one on the main looper.
        DelayedHandler.handler = null;
        delayed.scheduleDelayed(100);
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(1, runs);
        delayed.scheduleDelayed(100);
        delayed.cancel();
        delayed.scheduleDelayed(100);
        // After the cancel, neither this call nor the 100 ms one before it raises the count within
        // 200 ms.
        delayed.scheduleDelayed(-1);
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals(1, runs);

        HandlerThread thread = new HandlerThread("dead");
        thread.start();
        // The handler's looper is quit before posting, so the post is refused.
        DelayedHandler.handler = new zzdh(thread.getLooper());
        thread.quit();
        delayed.scheduleDelayed(5);
        // The static handler is reset so that the dead handler does not reach later tests.
        DelayedHandler.handler = null;
        assertTrue(MeasurementListenerTest.logged("Failed to schedule delayed post"));
    }
}
