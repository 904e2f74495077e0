// Stand-in for Firebase Auth: one instance per app; sign-in calls go to the AuthApi stand-in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> instances = new HashMap<>();
    public final FirebaseApp a;
    public String k;
    public final AuthApi e = new AuthApi();

    private FirebaseAuth(FirebaseApp app) {
        a = app;
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }
}
