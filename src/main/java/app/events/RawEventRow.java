/*
 * Immutable holder that pairs a stored MeasurementEvent with its row id, metadata fingerprint,
 * realtime flag and stored timestamp, all fixed in the constructor.
 */
package app.events;

import com.google.android.gms.measurement.internal.MeasurementEvent;

public final class RawEventRow {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final long storedTimestamp;
    public final MeasurementEvent event;

    public RawEventRow(long rowId, long metadataFingerprint, boolean realtime, long storedTimestamp, MeasurementEvent event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.storedTimestamp = storedTimestamp;
        this.event = event;
    }
}
