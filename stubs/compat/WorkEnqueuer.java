// Stand-in for JobIntentService's WorkEnqueuer: delivers the work by starting the service.
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class WorkEnqueuer {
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
        context.startService(new Intent(work).setComponent(component));
    }
}
