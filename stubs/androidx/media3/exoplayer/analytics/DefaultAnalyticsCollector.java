// Stand-in for media3's DefaultAnalyticsCollector: records the events it is handed.
package androidx.media3.exoplayer.analytics;

import android.os.SystemClock;
import androidx.media3.common.util.ListenerSet;
import java.util.ArrayList;
import java.util.List;

public class DefaultAnalyticsCollector {
    public final List<Integer> sent = new ArrayList<>();
    public final ListenerSet listeners = new ListenerSet();

    public long generateCurrentPlayerMediaPeriodEventTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Records only the id; the library calls the listeners.
     */
    public void sendEvent(long eventTime, int eventId, EventSender sender) {
        sent.add(eventId);
    }
}
