// Stand-in for Play services' Task: completed once with a result or an exception; listeners run then.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<R> {
    private boolean done;
    private R result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(R value) {
        finish(value, null);
    }

    /** Completes with the value unless already complete; says whether it did. */
    public synchronized boolean trySetResult(R value) {
        if (done) return false;
        setResult(value);
        return true;
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(R value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
            error = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    public synchronized boolean isComplete() {
        return done;
    }

    public synchronized boolean isSuccessful() {
        return done && error == null;
    }

    public synchronized Exception getException() {
        return error;
    }

    /**
     * Before completion this returns null, where Play services throws IllegalStateException; a
     * failure is wrapped in RuntimeException, not RuntimeExecutionException.
     */
    public synchronized R getResult() {
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    public <X extends Throwable> R getResult(Class<X> type) throws X {
        Exception e = getException();
        if (type.isInstance(e)) throw type.cast(e);
        return getResult();
    }

    public <C> Task<C> continueWithTask(Continuation<R, Task<C>> next) {
        Task<C> out = new Task<>();
        addOnCompleteListener(t -> {
            try {
                next.then(t).addOnCompleteListener(n -> out.finish(n.result, n.error));
            } catch (Exception e) {
                out.setException(e);
            }
        });
        return out;
    }

    /**
     * The listener runs on the completing or calling thread, not the main thread as in Play
     * services.
     */
    public Task<R> addOnCompleteListener(OnCompleteListener<R> listener) {
        return addOnCompleteListener(Runnable::run, listener);
    }

    public Task<R> addOnCompleteListener(Executor executor, OnCompleteListener<R> listener) {
        Runnable r = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!done) {
                waiting.add(r);
                return this;
            }
        }
        r.run();
        return this;
    }
}
