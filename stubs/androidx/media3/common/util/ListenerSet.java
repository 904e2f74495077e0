// Stand-in for media3's ListenerSet.Event.
package androidx.media3.common.util;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
