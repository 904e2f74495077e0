// Stand-in for WorkManager's Worker: a ListenableWorker whose startWork runs doWork on the background executor.
package androidx.work;

import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    public ListenableFuture startWork() {
        SettableFuture future = new SettableFuture();
        getBackgroundExecutor().execute(() -> future.set(doWork()));
        return future;
    }
}
