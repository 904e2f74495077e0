// Stand-in for WorkManager's constraints checker: all of a work spec's constraints among those the trackers report met.
package constraints;

import holders.PairHolder;
import java.util.Collection;
import androidx.work.impl.model.WorkSpec;

public class ConstraintsChecker {
    private final PairHolder trackers;

    public ConstraintsChecker(PairHolder trackers) {
        this.trackers = trackers;
    }

    public boolean allMet(WorkSpec spec) {
        return ((Collection<?>) trackers.first).containsAll(spec.constraints);
    }
}
