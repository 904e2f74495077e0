// Stand-in for WorkManager's SettableFuture: set once, then its listeners run.
package androidx.work.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import listenable.ListenableFuture;

public class SettableFuture implements ListenableFuture {
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object value) {
        List<Runnable> run;
        synchronized (this) {
            if (this.value != null) return false;
            this.value = value;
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
}
