/*
 * Turns an EventRecord into a zzgn.zzf proto by copying the record's params, adding the origin and
 * converting the values with ProtoUtils.toParams.
 */
package app.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzgn;

import com.google.android.gms.measurement.internal.AppComponent;
import com.google.android.gms.measurement.internal.EventRecord;

/** Turns event records into the stored event proto; the origin travels as the "_o" param. */
public final class EventCodec extends AppComponent {

    public EventCodec(MeasurementApp app) {
        super(app);
    }

    public zzgn.zzf buildEventProto(EventRecord record) {
        // The origin goes into a new Bundle built from the record's params, so record.params gains
        // no "_o"; a null or empty origin adds nothing.
        Bundle params = new Bundle(record.params);
        if (!TextUtils.isEmpty(record.origin)) {
            params.putString("_o", record.origin);
        }
        return (zzgn.zzf) zzgn.zzf.zze().zza(record.name).zzb(record.timestamp)
                .addParams(ProtoUtils.toParams(params)).zzai();
    }
}
