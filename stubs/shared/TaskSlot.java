// Stand-in for Firestore's DelayedTask (first runnable, second future, third queue), also used as a plain triple.
package shared;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.concurrent.Future;

public class TaskSlot {
    public Object first;
    public Object second;
    public Object third;

    public void cancel() {
        if (second == null) return;
        ((Future<?>) second).cancel(false);
        second = null;
        ((AsyncQueue) third).delayedTasks.remove(this);
    }
}
