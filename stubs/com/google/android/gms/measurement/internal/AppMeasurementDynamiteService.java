// Stand-in for the measurement dynamite service, holding its app.
package com.google.android.gms.measurement.internal;

import app.events.MeasurementApp;

public class AppMeasurementDynamiteService {
    public final MeasurementApp a;

    public AppMeasurementDynamiteService(MeasurementApp app) {
        a = app;
    }
}
