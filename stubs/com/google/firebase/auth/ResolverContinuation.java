// Stand-in for Firebase's resolver continuation; kind 2 passes the sign-in result on.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class ResolverContinuation implements Continuation<Object, Task<Object>> {
    public final MultiFactorResolver resolver;
    public final int kind;

    public ResolverContinuation(MultiFactorResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
