/*
 * Converts between Android Bundles and the zzgn param protos in both directions.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.zzgn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProtoUtils {

    public static Object mergeFrom(zzgn.zzf.zza builder, byte[] data) throws IOException {
        return builder.mergeFrom(data);
    }

    public static Bundle[] toBundleArray(List<zzgn.zzh> params) {
        // Makes one Bundle per list element, filled from that element's nested zzi() params.
        Bundle[] bundles = new Bundle[params.size()];
        for (int i = 0; i < bundles.length; i++) {
            bundles[i] = new Bundle();
            for (zzgn.zzh param : params.get(i).zzi()) {
                // Each param is written under its zzg() name by the first check that passes, tried
                // in the order double, float, long, string; a param that passes none is left out.
                if (param.zzj()) {
                    bundles[i].putDouble(param.zzg(), param.zza());
                } else if (param.zzk()) {
                    bundles[i].putFloat(param.zzg(), param.zzb());
                } else if (param.zzl()) {
                    bundles[i].putLong(param.zzg(), param.zzd());
                } else if (param.zzn()) {
                    bundles[i].putString(param.zzg(), param.zzh());
                }
            }
        }
        return bundles;
    }

    /** Whole numbers become longs, bundle arrays nested params, anything else its text. */
    public static List<zzgn.zzh> toParams(Bundle bundle) {
        ArrayList<zzgn.zzh> params = new ArrayList<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Each array item must be a Bundle, or the cast throws ClassCastException; items
            // become unnamed nested params, converted recursively.
            if (value instanceof Parcelable[] array) {
                ArrayList<zzgn.zzh> items = new ArrayList<>();
                for (Parcelable item : array) {
                    items.add(new zzgn.zzh("", toParams((Bundle) item)));
                }
                value = items;
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            } else if (!(value instanceof Double || value instanceof Float || value instanceof Long)) {
                value = String.valueOf(value);
            }
            params.add(new zzgn.zzh(key, value));
        }
        return params;
    }
}
