// Stand-in for WorkManager's SettableFuture: set once, then its listeners run and get returns.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListenableFuture;

public class SettableFuture implements ListenableFuture {
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    /**
     * set(null) returns true and runs the listeners, yet isDone stays false and get keeps waiting,
     * since null here marks an unset future; the library's SettableFuture completes with a null
     * result.
     */
    public boolean set(Object value) {
        List<Runnable> run;
        synchronized (this) {
            if (this.value != null) return false;
            this.value = value;
            notifyAll();
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        run.forEach(Runnable::run);
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return set(new workfutures.CancelledValue());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof workfutures.CancelledValue;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException {
        while (value == null) wait();
        if (isCancelled()) throw new CancellationException();
        return value;
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        if (isCancelled()) throw new CancellationException();
        return value;
    }
}
