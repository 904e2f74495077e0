// Stand-in for WorkManager's Worker: the stand-in WorkManager calls doWork on a background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
    }

    public abstract work.Result doWork();

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
