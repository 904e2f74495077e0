// Stand-in for androidx JobIntentService and its WorkEnqueuer: an enqueued intent starts the service, which runs onHandleWork on a worker thread.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class JobIntentService extends Service {
    public static final Object sLock = new Object();
    private static final HashMap<ComponentName, WorkEnqueuer> enqueuers = new HashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "job");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * hasJobId is ignored here, while androidx throws IllegalArgumentException when it is false.
     */
    public static WorkEnqueuer getWorkEnqueuer(Context context, ComponentName component, boolean hasJobId, int jobId) {
        return enqueuers.computeIfAbsent(component, c -> new WorkEnqueuer(context, c, jobId));
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        worker.execute(() -> {
            onHandleWork(intent);
            stopSelf(startId);
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Always null in this stub; androidx returns its job engine's binder on Android 8.0 and
        // later.
        return null;
    }

    public static class WorkEnqueuer {
        private final Context context;
        private final ComponentName component;
        private final int jobId;

        public WorkEnqueuer(Context context, ComponentName component, int jobId) {
            this.context = context.getApplicationContext();
            this.component = component;
            this.jobId = jobId;
        }

        public void ensureJobId(int id) {
            if (id != jobId) throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
        }

        public void enqueueWork(Intent work) {
            // This stub always starts the service directly, with no wake lock, whereas androidx on
            // Android 8.0 and later hands the work to JobScheduler instead of calling
            // startService.
            context.startService(new Intent(work).setComponent(component));
        }
    }
}
