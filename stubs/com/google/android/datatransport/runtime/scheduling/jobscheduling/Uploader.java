// Stand-in for datatransport's Uploader: holds the client health metrics store.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public final Object clientHealthMetricsStore;

    public Uploader(Object store) {
        clientHealthMetricsStore = store;
    }
}
