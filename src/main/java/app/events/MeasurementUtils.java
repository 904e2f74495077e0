package app.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import com.google.android.gms.measurement.internal.MeasurementEvent;

public final class MeasurementUtils {

    /** Defaults fill in only what the event does not carry itself. */
    public void copyDefaultParams(Bundle eventParams, Bundle defaults) {
        Bundle merged = new Bundle(defaults);
        merged.putAll(eventParams);
        eventParams.putAll(merged);
    }

    /** Drops names from the end of their sorted order until at most max remain. */
    public void limitParams(MeasurementEvent event, int max) {
        Bundle params = (Bundle) event.params;
        for (String key : new TreeSet<>(params.keySet()).descendingSet()) {
            if (params.size() <= max) {
                return;
            }
            params.remove(key);
        }
    }

    /** A copy without null values and, when a list is given, without names outside it. */
    public Bundle validateParams(String event, Bundle params, List<String> allowed, boolean manual) {
        Bundle clean = new Bundle(params);
        for (String key : new ArrayList<>(clean.keySet())) {
            if (clean.get(key) == null || (allowed != null && !allowed.contains(key))) {
                clean.remove(key);
            }
        }
        return clean;
    }

    public void sendBoolean(zzdl callback, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        callback.zza(result);
    }
}
