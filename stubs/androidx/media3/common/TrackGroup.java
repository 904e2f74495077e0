// Stand-in for media3's TrackGroup: its track count.
package androidx.media3.common;

public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
