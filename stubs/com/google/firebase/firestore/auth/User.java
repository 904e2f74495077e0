// Stand-in for Firestore's User.
package com.google.firebase.firestore.auth;

public class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
