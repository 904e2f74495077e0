// Stand-in for WorkManager's WorkDatabase: holds the work specs.
package shared;

public class WorkDatabase {
    private final WorkSpecStore specs = new WorkSpecStore();

    public WorkSpecStore workSpecs() {
        return specs;
    }
}
