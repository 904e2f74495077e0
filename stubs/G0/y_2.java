// Stand-in for ExoPlayer's Util.constrainValue.
package G0;

public class y_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
