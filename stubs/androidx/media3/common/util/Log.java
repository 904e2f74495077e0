// Stand-in for media3's Log.
package androidx.media3.common.util;

public class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
