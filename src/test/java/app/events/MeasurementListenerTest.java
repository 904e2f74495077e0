/*
 * Checks that MeasurementListener queues logged events onto the main looper. It also checks that
 * an unknown app id or a failed upload is only written to the log.
 */
package app.events;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementListenerTest {
    /**
     * This is true when any captured log message starts with the given text.
     */
    static boolean logged(String start) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void queuesEventsAndHandsOnResponses() {
        MeasurementListener listener = new MeasurementListener();
        listener.app = RawEventProcessorTest.engine();
        listener.logEvent("a1", "ev", new Bundle());
        // The event is only queued, so no raw event row exists yet.
        assertEquals(0, RawEventProcessorTest.rows(listener.app, "raw_events"));
        shadowOf(Looper.getMainLooper()).idle();
        // Draining the main looper writes the one queued event.
        assertEquals(1, RawEventProcessorTest.rows(listener.app, "raw_events"));

        // An empty app id is reported by the event's name.
        listener.logEvent("", "lost", new Bundle());
        assertTrue(logged("AppId not known when logging event: lost"));

        // A 500 status counts as a failed network upload.
        listener.onResponse("/upload", 500, null, null, null);
        assertTrue(logged("Network upload failed"));
    }
}
