// Stand-in for media3's Util.constrainValue.
package androidx.media3.common.util;

public class Util {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
