// Stand-in for WorkManager's constraints watch: on the dispatcher, tells the worker whether its constraints are met while the job is active.
package constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import concurrency.JobHandle;
import concurrency.TaskDispatcher;
import shared.WorkSpecRecord;

public final class ConstraintsWatch {
    public static JobHandle watch(ConstraintsChecker checker, WorkSpecRecord spec, TaskDispatcher dispatcher, ConstraintTrackingWorker worker) {
        JobHandle handle = new JobHandle();
        dispatcher.dispatch(handle.job, () -> {
            if (handle.job.isActive()) worker.onConstraintsChanged(checker.allMet(spec));
        });
        return handle;
    }
}
