// Stand-in for WorkManager's constraints watch: on the dispatcher, tells the worker whether its constraints are met while the job is active.
package constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.work.impl.model.WorkSpec;

public final class ConstraintsWatch {
    public static Job watch(ConstraintsChecker checker, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintTrackingWorker worker) {
        Job job = JobKt.Job(null);
        dispatcher.dispatch(job, () -> {
            if (job.isActive()) worker.onConstraintsChanged(checker.allMet(spec));
        });
        return job;
    }
}
