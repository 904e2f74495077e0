// Stand-in for the measurement library's event (name, origin, params, time); its real name is obfuscated.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class MeasurementEvent {
    public final long b;
    public final Object c;
    public final Object d;
    public final Object e;

    public MeasurementEvent(String name, String origin, Bundle params, long timestamp) {
        c = name;
        d = origin;
        e = params;
        b = timestamp;
    }
}
