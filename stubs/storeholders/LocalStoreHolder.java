// Stand-in for Firestore's LocalStore: its database; start is recorded.
package storeholders;

public class LocalStoreHolder {
    public final Object database;
    public boolean started;

    public LocalStoreHolder(Object database) {
        this.database = database;
    }

    public void start() {
        started = true;
    }
}
