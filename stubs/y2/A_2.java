// Stand-in for WorkManager's PeriodicWorkRequest.
package y2;

import androidx.work.Worker;
import java.util.Set;

public class A_2 {
    public final Class<? extends Worker> workerClass;
    public final long intervalMillis;
    public final long initialDelayMillis;
    public final Set<String> tags;

    public A_2(Class<? extends Worker> workerClass, long intervalMillis, long initialDelayMillis, Set<String> tags) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
        this.initialDelayMillis = initialDelayMillis;
        this.tags = tags;
    }
}
