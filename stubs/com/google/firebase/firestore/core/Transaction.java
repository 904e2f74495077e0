// Stand-in for Firestore's Transaction: commit goes to the backend connection, which is a plain stand-in.
package com.google.firebase.firestore.core;

import firestore.watch.WatchConnection;

public class Transaction {
    public final WatchConnection connection;
    public boolean committed;

    public Transaction(WatchConnection connection) {
        this.connection = connection;
    }

    public void commit() {
        committed = true;
    }
}
