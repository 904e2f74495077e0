// Stand-in for WorkManager's WorkSpec DAO: specs by work id.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkSpecDao {
    public final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
