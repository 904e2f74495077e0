// Stand-in for Play services' whenAll countdown: its task completes or fails once the count is reached.
package latches;

import com.google.android.gms.tasks.Task;

public class CountdownCompletion {
    public final Object lock = new Object();
    public boolean finished;
    public long remaining;
    public final Task<Void> result = new Task<>();

    public CountdownCompletion(long count) {
        remaining = count;
    }

    public void complete() {
        finished = true;
        result.setResult(null);
    }

    public void fail(Exception e) {
        finished = true;
        result.setException(e);
    }
}
