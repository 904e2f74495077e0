// Stand-in for WorkManager's WorkSpec: the names of the constraints the work needs.
package androidx.work.impl.model;

import java.util.Collection;

public class WorkSpec {
    public final Collection<String> constraints;

    public WorkSpec(Collection<String> constraints) {
        this.constraints = constraints;
    }
}
