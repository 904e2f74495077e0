// Stand-in for the measurement library's component checks.
package com.google.android.gms.measurement.internal;

import app.events.MeasurementApp;
import app.events.ServiceClient;

public final class Checks {
    public static ServiceClient requireClient(MeasurementApp app) {
        MeasurementApp.ensureInitialized(app.client);
        return app.client;
    }
}
