// Stand-in for ExoPlayer's analytics collector: records the events it is handed.
package events;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public final List<Integer> sent = new ArrayList<>();
    public final Listeners listeners = new Listeners();

    public long eventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void dispatch(long eventTime, int eventId, EventSender sender) {
        sent.add(eventId);
    }

    public static class Listeners {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
