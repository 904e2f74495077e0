// Stand-in for WorkManager's WorkDatabase: holds the work specs.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public class WorkDatabase {
    private final WorkSpecDao specs = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return specs;
    }
}
