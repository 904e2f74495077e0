// Stand-in for WorkManager's ConstraintTrackingWorker: its state; the body runs as app.carousel.TaskRunnable kind 12.
package androidx.work.impl.workers;

import android.content.Context;
import androidx.work.WorkerParameters;
import app.carousel.TaskRunnable;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final SettableFuture future = new SettableFuture();
    public ListenableWorker delegate;
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        workerParameters = params;
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(this, 12));
        return future;
    }

    /** From the constraints watch: once unmet, the delegate's outcome becomes a retry. */
    public void onConstraintsChanged(boolean met) {
        if (met) return;
        synchronized (lock) {
            areConstraintsUnmet = true;
        }
    }
}
