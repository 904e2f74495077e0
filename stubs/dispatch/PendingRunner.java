// Stand-in for a queue of pending actions and the one in progress.
package dispatch;

import java.util.ArrayList;

public class PendingRunner {
    public final ArrayList<Object> pending = new ArrayList<>();
    public Object current;
}
