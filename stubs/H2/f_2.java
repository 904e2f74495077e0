// Stand-in for datatransport's Logging helper.
package H2;

import android.util.Log;

public class f_2 {
    public static String w(String tag) {
        return "TRuntime." + tag;
    }

    public static void q(Throwable e, String tag, String message) {
        Log.e(w(tag), message, e);
    }

    public static void o(Object arg, String tag, String format) {
        String t = w(tag);
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg));
    }
}
