// Stand-in for ExoPlayer's TrackGroup: its track count.
package D0;

public class Z_2 {
    public final int a;

    public Z_2(int length) {
        a = length;
    }
}
