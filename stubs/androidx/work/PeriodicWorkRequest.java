// Stand-in for WorkManager's PeriodicWorkRequest and its Builder.
package androidx.work;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PeriodicWorkRequest {
    public final Class<? extends Worker> workerClass;
    public final long intervalMillis;
    public final long initialDelayMillis;
    public final Set<String> tags;

    public PeriodicWorkRequest(Class<? extends Worker> workerClass, long intervalMillis, long initialDelayMillis, Set<String> tags) {
        this.workerClass = workerClass;
        this.intervalMillis = intervalMillis;
        this.initialDelayMillis = initialDelayMillis;
        this.tags = tags;
    }

    public static class Builder {
        private final Class<? extends Worker> workerClass;
        private final long intervalMillis;
        private long initialDelayMillis;
        private final Set<String> tags = new HashSet<>();

        public Builder(Class<? extends Worker> workerClass, long interval, TimeUnit unit) {
            this.workerClass = workerClass;
            // Keeps the interval as given, with no raise to the fifteen-minute minimum the library
            // applies.
            this.intervalMillis = unit.toMillis(interval);
        }

        public Builder setInitialDelay(long delay, TimeUnit unit) {
            initialDelayMillis = unit.toMillis(delay);
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(workerClass, intervalMillis, initialDelayMillis, new HashSet<>(tags));
        }
    }
}
