// Stand-in for a Firestore persistence step; kind 11 runs the index backfill.
package common;

import java.util.function.Supplier;
import com.google.firebase.firestore.local.IndexBackfiller;

public class TaskSupplier implements Supplier<Object> {
    private final IndexBackfiller backfill;
    private final int kind;

    public TaskSupplier(IndexBackfiller backfill, int kind) {
        this.backfill = backfill;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 11 ? backfill.backfill() : null;
    }
}
