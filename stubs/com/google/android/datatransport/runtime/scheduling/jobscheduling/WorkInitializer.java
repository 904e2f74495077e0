// Stand-in for datatransport's WorkInitializer: the store and the scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class WorkInitializer {
    public final Object store;
    public final Scheduler scheduler;

    public WorkInitializer(Object store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attempt, boolean force);
    }
}
