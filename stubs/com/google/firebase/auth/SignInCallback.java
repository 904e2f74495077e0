// Stand-in for Firebase Auth's sign-in result callback bound to an auth instance.
package com.google.firebase.auth;

public class SignInCallback {
    public final FirebaseAuth auth;

    public SignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }
}
