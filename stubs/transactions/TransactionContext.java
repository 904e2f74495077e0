// Stand-in for Firestore's Transaction: commit goes to the backend connection, which is a plain stand-in.
package transactions;

import firestore.watch.WatchConnection;

public class TransactionContext {
    public final WatchConnection connection;
    public boolean committed;

    public TransactionContext(WatchConnection connection) {
        this.connection = connection;
    }

    public void commit() {
        committed = true;
    }
}
