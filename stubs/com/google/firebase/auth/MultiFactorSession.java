// Stand-in for Firebase's MultiFactorSession.
package com.google.firebase.auth;

public class MultiFactorSession {
    public String id;

    public MultiFactorSession(String id) {
        this.id = id;
    }
}
