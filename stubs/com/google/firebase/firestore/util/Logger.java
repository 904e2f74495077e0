// Stand-in for Firestore's Logger: formats the message to logcat at the level given (1 debug, else warn).
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static void doLog(int level, String tag, String format, Object... args) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
