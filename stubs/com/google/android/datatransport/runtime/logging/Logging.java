// Stand-in for datatransport's Logging helper.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public class Logging {
    /**
     * Unlike datatransport, never trims tags on older Android.
     */
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(getTag(tag), message, e);
    }

    public static void d(String tag, String format, Object arg) {
        String t = getTag(tag);
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(format, arg));
    }
}
