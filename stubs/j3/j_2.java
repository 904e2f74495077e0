// Stand-in for datatransport's WorkInitializer: the store and the scheduler.
package j3;

public class j_2 {
    public final Object b;
    public final Scheduler c;

    public j_2(Object store, Scheduler scheduler) {
        b = store;
        c = scheduler;
    }

    public interface Scheduler {
        void a(com.google.android.datatransport.runtime.TransportContext context, int attempt, boolean force);
    }
}
