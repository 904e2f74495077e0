// Stand-in for a media3 analytics listener event; kind 18 is player released.
package androidx.media3.exoplayer.analytics;

public class EventSender {
    public final int kind;

    public EventSender(int kind) {
        this.kind = kind;
    }
}
