// Stand-in for WorkManager (WorkManagerImpl): enqueues periodic requests, cancels them, and runs their workers on a background thread.
package androidx.work.impl;

import android.content.Context;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import androidx.work.PeriodicWorkRequest;

public class WorkManagerImpl {
    // One queue per process, as WorkManager has, whichever handle enqueued the work.
    private static final Map<PeriodicWorkRequest, ScheduledFuture<?>> work = new LinkedHashMap<>();
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "work");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    public final TaskExecutor mWorkTaskExecutor = new TaskExecutor();
    public final WorkDatabase database = new WorkDatabase();
    /** first: the names of the constraints now met. */
    public final holders.PairHolder trackers = new holders.PairHolder(new java.util.HashSet<String>(), null);
    /** The task executor and the coroutine dispatcher over it. */
    public final holders.PairHolder taskExecutor = new holders.PairHolder(mWorkTaskExecutor, kotlinx.coroutines.ExecutorsKt.from(mWorkTaskExecutor::executeOnTaskThread));
    private static WorkManagerImpl instance;

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    /** Keeps the context as given: an activity calls this before its base context is attached. */
    public static WorkManagerImpl create(Context context) {
        return new WorkManagerImpl(context);
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) instance = create(context);
        return instance;
    }

    public void enqueue(PeriodicWorkRequest request) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable run = () -> {
            try {
                Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(app, new WorkerParameters());
                worker.doWork();
            } catch (ReflectiveOperationException e) {
                Log.e("WorkManager", "cannot run " + request.workerClass, e);
            }
        };
        synchronized (work) {
            work.put(request, executor.scheduleAtFixedRate(run, request.initialDelayMillis, request.intervalMillis, TimeUnit.MILLISECONDS));
        }
    }

    public void cancelAllWorkByTag(String tag) {
        synchronized (work) {
            work.entrySet().removeIf(e -> {
                if (!e.getKey().tags.contains(tag)) return false;
                e.getValue().cancel(false);
                return true;
            });
        }
    }

    public void cancelAll() {
        synchronized (work) {
            work.values().forEach(f -> f.cancel(false));
            work.clear();
        }
    }

    /** The requests still scheduled that carry the tag. */
    public static List<PeriodicWorkRequest> getWorkInfosByTag(String tag) {
        synchronized (work) {
            List<PeriodicWorkRequest> found = new ArrayList<>();
            for (PeriodicWorkRequest request : work.keySet()) if (request.tags.contains(tag)) found.add(request);
            return found;
        }
    }
}
