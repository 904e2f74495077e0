// Stand-in for the measurement library's deferred log-event job.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.events.MeasurementListener;

public class LogEventTask implements Runnable {
    private final MeasurementListener listener;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventTask(MeasurementListener listener, String appId, String name, Bundle params) {
        this.listener = listener;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        listener.app.logEvent(appId, "app", name, params, System.currentTimeMillis());
    }
}
