// Stand-in for ExoPlayer's Log.
package j4;

public class a_2 {
    public static void L(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
