// Stand-in for WorkManager's ListenableWorker: its context, parameters, background executor and Result (Failure, Retry).
package androidx.work;

import android.content.Context;
import android.os.Bundle;
import java.util.UUID;
import java.util.concurrent.Executor;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public abstract ListenableFuture startWork();

    public Bundle getInputData() {
        return params.inputData;
    }

    /**
     * A new default factory each call, where the library returns the configured one from the
     * parameters.
     */
    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return params.id;
    }

    public Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    /** The outcome of a worker's work. */
    public static class Result {
        public static Result success() {
            return new Result();
        }

        public static class Failure extends Result {
        }

        public static class Retry extends Result {
        }
    }
}
