// Stand-in for the measurement service binder, holding its engine.
package com.google.android.gms.measurement.internal;

import app.events.MeasurementEngine;

public class zzia {
    public final MeasurementEngine a;

    public zzia(MeasurementEngine engine) {
        a = engine;
    }
}
