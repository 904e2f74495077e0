// Stand-in for Play services' Continuation.
package com.google.android.gms.tasks;

public interface Continuation<R, C> {
    C then(Task<R> task) throws Exception;
}
