// Stand-in for the measurement event parcel (name, origin, params, time).
package io.flutter.view;

import android.os.Bundle;

public class r_2 {
    public final long b;
    public final Object c;
    public final Object d;
    public final Object e;

    public r_2(String name, String origin, Bundle params, long timestamp) {
        c = name;
        d = origin;
        e = params;
        b = timestamp;
    }
}
