package app.events;

import io.flutter.view.r_2;

public final class RawEventRow {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final long storedTimestamp;
    public final r_2 event;

    public RawEventRow(long rowId, long metadataFingerprint, boolean realtime, long storedTimestamp, r_2 event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.storedTimestamp = storedTimestamp;
        this.event = event;
    }
}
