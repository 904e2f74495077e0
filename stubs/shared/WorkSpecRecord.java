// Stand-in for WorkManager's WorkSpec: the names of the constraints the work needs.
package shared;

import java.util.Collection;

public class WorkSpecRecord {
    public final Collection<String> constraints;

    public WorkSpecRecord(Collection<String> constraints) {
        this.constraints = constraints;
    }
}
