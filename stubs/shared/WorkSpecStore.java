// Stand-in for WorkManager's WorkSpec DAO: specs by work id.
package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkSpecStore {
    public final Map<String, WorkSpecRecord> specs = new ConcurrentHashMap<>();

    public WorkSpecRecord find(String id) {
        return specs.get(id);
    }
}
