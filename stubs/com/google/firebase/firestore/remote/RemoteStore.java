// Stand-in for Firestore's RemoteStore: the backend connection transactions are created on.
package com.google.firebase.firestore.remote;

public class RemoteStore {
    public Object connection;
}
