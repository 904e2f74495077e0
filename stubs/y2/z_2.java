// Stand-in for WorkManager's PeriodicWorkRequest.Builder.
package y2;

import androidx.work.Worker;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class z_2 {
    private final Class<? extends Worker> workerClass;
    private final long intervalMillis;
    private long initialDelayMillis;
    private final Set<String> tags = new HashSet<>();

    public z_2(Class<? extends Worker> workerClass, long interval, TimeUnit unit) {
        this.workerClass = workerClass;
        this.intervalMillis = unit.toMillis(interval);
    }

    /** The initial delay. */
    public z_2 m(long delay, TimeUnit unit) {
        initialDelayMillis = unit.toMillis(delay);
        return this;
    }

    public z_2 b(String tag) {
        tags.add(tag);
        return this;
    }

    public A_2 d() {
        return new A_2(workerClass, intervalMillis, initialDelayMillis, new HashSet<>(tags));
    }
}
