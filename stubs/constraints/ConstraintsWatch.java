// Stand-in for WorkManager's constraints watch: on the dispatcher, tells the worker whether its constraints are met while the job is active.
package constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import concurrency.JobHandle;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.work.impl.model.WorkSpec;

public final class ConstraintsWatch {
    public static JobHandle watch(ConstraintsChecker checker, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintTrackingWorker worker) {
        JobHandle handle = new JobHandle();
        dispatcher.dispatch(handle.job, () -> {
            if (handle.job.isActive()) worker.onConstraintsChanged(checker.allMet(spec));
        });
        return handle;
    }
}
