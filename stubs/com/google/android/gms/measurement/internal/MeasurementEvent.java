// Stand-in for the measurement library's event (name, origin, params, time); its real name is obfuscated.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class MeasurementEvent {
    public final long timestamp;
    public final String name;
    public final String origin;
    public final Bundle params;

    public MeasurementEvent(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }
}
