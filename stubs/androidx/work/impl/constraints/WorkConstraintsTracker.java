// Stand-in for WorkManager's WorkConstraintsTracker: all of a work spec's constraints among those the trackers report met.
package androidx.work.impl.constraints;

import holders.PairHolder;
import java.util.Collection;
import androidx.work.impl.model.WorkSpec;

public class WorkConstraintsTracker {
    private final PairHolder trackers;

    public WorkConstraintsTracker(PairHolder trackers) {
        this.trackers = trackers;
    }

    public boolean areAllConstraintsMet(WorkSpec spec) {
        return ((Collection<?>) trackers.first).containsAll(spec.constraints);
    }
}
