// Stand-in for the measurement library's base component bound to its app.
package com.google.android.gms.measurement.internal;

import app.events.Logger;
import app.events.MeasurementApp;

public class AppComponent {
    public final MeasurementApp app;

    public AppComponent(MeasurementApp app) {
        this.app = app;
    }

    public Logger zzj() {
        return app.logger;
    }
}
