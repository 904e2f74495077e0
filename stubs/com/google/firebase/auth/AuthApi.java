// Stand-in for the Firebase Auth backend: a multi-factor sign-in completes with the assertion it was given.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public class AuthApi {
    public Task<Object> zza(FirebaseApp app, Object resolverInfo, PhoneMultiFactorAssertion assertion, String sessionId, SignInCallback callback) {
        return done(assertion);
    }

    public Task<Object> zza(FirebaseApp app, Object resolverInfo, TotpMultiFactorAssertion assertion, String sessionId, String tenantId, SignInCallback callback) {
        return done(assertion);
    }

    private static Task<Object> done(Object value) {
        Task<Object> task = new Task<>();
        task.setResult(value);
        return task;
    }
}
