// Stand-in for WorkManager's WorkConstraintsTracker listen extension: on the dispatcher, tells the worker whether its constraints are met while the job is active.
package androidx.work.impl.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.work.impl.model.WorkSpec;

public final class WorkConstraintsTrackerKt {
    public static Job listen(WorkConstraintsTracker checker, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintTrackingWorker worker) {
        Job job = JobKt.Job(null);
        dispatcher.dispatch(job, () -> {
            if (job.isActive()) worker.onConstraintsChanged(checker.areAllConstraintsMet(spec));
        });
        return job;
    }
}
