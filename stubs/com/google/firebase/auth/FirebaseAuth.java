// Stand-in for Firebase Auth: one instance per app; sign-in calls go to the AuthApi stand-in.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<e6.h_2, FirebaseAuth> instances = new HashMap<>();
    public final e6.h_2 a;
    public String k;
    public final AuthApi e = new AuthApi();

    private FirebaseAuth(e6.h_2 app) {
        a = app;
    }

    public static synchronized FirebaseAuth getInstance(e6.h_2 app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }
}
