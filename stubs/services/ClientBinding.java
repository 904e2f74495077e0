// Stand-in for a Firestore client binding: the client and its queue.
package services;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientBinding {
    public final Client client = new Client();

    public static class Client {
        public final AsyncQueue executor = new AsyncQueue();
        /** The kinds of the client jobs run. */
        public final List<Integer> jobs = new CopyOnWriteArrayList<>();
    }
}
