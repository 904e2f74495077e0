/*
 * Logs through android.util.Log under the tag "Measurement"; the error Channel writes each message
 * at error level.
 */
package app.events;

import android.util.Log;

public final class Logger extends GuardedAppComponent {
    public final Channel error = new Channel();

    public Logger(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public static MaskedAppId safeAppId(String appId) {
        return new MaskedAppId(appId);
    }

    /** Writes at error level. */
    public static final class Channel {
        public void log(String msg, Object arg) {
            Log.e("Measurement", msg + ": " + arg);
        }

        /**
         * Example: logForApp(safeAppId("com.app"), "Bad", 3) writes "Bad: c***, 3", because
         * MaskedAppId keeps only the first character.
         */
        public void logForApp(MaskedAppId appId, String msg, Object arg) {
            Log.e("Measurement", msg + ": " + appId + ", " + arg);
        }
    }
}
