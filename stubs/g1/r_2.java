// Stand-in for ExoPlayer's VideoFrameReleaseHelper: vsync period and offset.
package g1;

public class r_2 {
    public long i;
    public long j;
}
