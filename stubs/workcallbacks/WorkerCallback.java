// Stand-in for ConstraintTrackingWorker's delegate callback: passes the delegate's result on, or retry once constraints went unmet.
package workcallbacks;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.ListenableWorker.Result.Retry;
import androidx.work.impl.utils.futures.SettableFuture;

public class WorkerCallback implements Runnable {
    public final int kind;
    private final ConstraintTrackingWorker worker;
    private final ListenableFuture result;

    public WorkerCallback(int kind, ConstraintTrackingWorker worker, ListenableFuture result) {
        this.kind = kind;
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (worker.lock) {
            // The delegate's value is copied, while ConstraintTrackingWorker uses setFuture, which
            // also passes on failure or cancellation.
            worker.future.set(worker.areConstraintsUnmet ? new Retry() : ((SettableFuture) result).value);
        }
    }
}
