// Stand-in for ExoPlayer's playback stats listener: io error type, pending error, frame counts.
package p3;

public class g {
    public int v;
    public androidx.media3.common.PlaybackException n;
    public int x;
    public int y;
}
