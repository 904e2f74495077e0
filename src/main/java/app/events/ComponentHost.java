package app.events;

import android.content.Context;

import clock.WallClock;

public interface ComponentHost {
    Context zza();

    WallClock zzb();

    Logger zzj();
}
