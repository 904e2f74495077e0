// Stand-in for a Firestore persistence step; kind 3 runs the garbage collection.
package operations;

import java.util.function.Supplier;
import com.google.firebase.firestore.local.LruGarbageCollector;
import com.google.firebase.firestore.local.GcParams;

public class PersistenceOperation implements Supplier<Object> {
    private final int kind;
    private final LruGarbageCollector collector;
    private final GcParams params;

    public PersistenceOperation(int kind, LruGarbageCollector collector, GcParams params) {
        this.kind = kind;
        this.collector = collector;
        this.params = params;
    }

    @Override
    public Object get() {
        return kind == 3 ? collector.collect(params) : null;
    }
}
