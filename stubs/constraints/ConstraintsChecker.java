// Stand-in for WorkManager's constraints checker: all of a work spec's constraints among those the trackers report met.
package constraints;

import holders.PairHolder;
import java.util.Collection;
import shared.WorkSpecRecord;

public class ConstraintsChecker {
    private final PairHolder trackers;

    public ConstraintsChecker(PairHolder trackers) {
        this.trackers = trackers;
    }

    public boolean allMet(WorkSpecRecord spec) {
        return ((Collection<?>) trackers.first).containsAll(spec.constraints);
    }
}
