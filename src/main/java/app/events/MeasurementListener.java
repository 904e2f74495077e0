/*
 * Forwards event logging and network responses to the engine held in app, which must be assigned
 * before either method runs. Events with an app id are queued as a LogEventTask; events without
 * one are logged as an error and dropped.
 */
package app.events;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import com.google.android.gms.measurement.internal.LogEventTask;

public final class MeasurementListener implements EventLogListener, ResponseCallback {
    public MeasurementEngine app;

    @Override
    public void logEvent(final String packageName, final String screenName, final Bundle bundle) {
        if (TextUtils.isEmpty(packageName)) {
            final MeasurementApp app = this.app.app;
            // If the engine has no MeasurementApp, the event is dropped with nothing logged.
            if (app != null) {
                Logger logger = app.logger;
                MeasurementApp.ensureInitialized(logger);
                logger.error.log("AppId not known when logging event", screenName);
                return;
            }
        } else {
            // Logging is deferred: the task runs later from the engine's queue, not on the
            // caller's thread.
            this.app.zzl().enqueue(new LogEventTask(this, packageName, screenName, bundle));
        }
    }

    @Override
    public void onResponse(final String rawUrl, final int n, final IOException ex, final byte[] firstHeaderBuffer, final Map map) {
        this.app.handleResponse(rawUrl, n, ex, firstHeaderBuffer, map);
    }
}
