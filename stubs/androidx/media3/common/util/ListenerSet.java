// Stand-in for media3's ListenerSet: its release and its Event.
package androidx.media3.common.util;

public class ListenerSet {
    public boolean released;

    public void release() {
        released = true;
    }

    public interface Event {
        void invoke(Object listener);
    }
}
