// Stand-in for ExoPlayer's ListenerSet.Event.
package j4;

public interface f_2 {
    void invoke(Object listener);
}
