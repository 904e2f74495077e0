// Stand-in for an ExoPlayer listener event; kind 18 is player released.
package events;

public class EventSender {
    public final int kind;

    public EventSender(int kind) {
        this.kind = kind;
    }
}
