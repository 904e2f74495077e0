// Stand-in for media3's MediaMetricsListener: io error type, pending error, frame counts.
package androidx.media3.exoplayer.analytics;

public class MediaMetricsListener {
    public int ioErrorType;
    public androidx.media3.common.PlaybackException pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
}
