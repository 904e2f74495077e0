/*
 * Every write uses apply(), which updates the in-memory prefs at once and writes to disk in the
 * background. saveForegroundValue is an alias of saveUntilTime, and setForegroundRunning and
 * setEnabled are aliases of setServiceRunning, so each group shares one key.
 */
package app.state;

import android.content.Context;

/**
 * Detox state in prefs "main": the end time that ForegroundService reads, and the running flag.
 */
public class AppStateStore {
    public static void saveUntilTime(Context context, long untilTime) {
        // A later call overwrites the stored end time.
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putLong("encourageTime", untilTime).apply();
    }

    public static void saveForegroundValue(Context context, long untilTime) {
        saveUntilTime(context, untilTime);
    }

    public static void setServiceRunning(Context context, boolean running) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("serviceRunning", running).apply();
    }

    public static void setForegroundRunning(Context context, boolean running) {
        setServiceRunning(context, running);
    }

    public static void setEnabled(Context context, boolean running) {
        setServiceRunning(context, running);
    }
}
