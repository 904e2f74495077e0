// Stand-in for media3's VideoFrameReleaseHelper: vsync duration and offset.
package androidx.media3.exoplayer.video;

public class VideoFrameReleaseHelper {
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
}
