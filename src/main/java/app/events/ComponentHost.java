/*
 * Hands components the Context, DefaultClock and Logger; MeasurementApp returns its own fields.
 */
package app.events;

import android.content.Context;

import com.google.android.gms.common.util.DefaultClock;

public interface ComponentHost {
    Context zza();

    DefaultClock zzb();

    Logger zzj();
}
