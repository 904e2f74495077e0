// Stand-in for the measurement library's event record.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import app.events.MeasurementApp;

public class EventRecord {
    public final MeasurementApp app;
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long storedTimestamp;
    public final Bundle params;

    /**
     * Arguments are stored as given; the library's record rejects an empty app id or name.
     */
    public EventRecord(MeasurementApp app, String origin, String appId, String name, long timestamp, long storedTimestamp, Bundle params) {
        this.app = app;
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.storedTimestamp = storedTimestamp;
        this.params = params;
    }
}
