// Stand-in for Firestore's AsyncQueue: one thread runs queued and delayed work; TimerId names the delays.
package com.google.firebase.firestore.util;

import app.carousel.TaskRunnable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import shared.TaskSlot;

public class AsyncQueue {
    private volatile Thread thread;
    private final ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(r -> {
        thread = new Thread(r, "firestore");
        thread.setDaemon(true);
        return thread;
    });
    public final Executor executor = service;
    public final List<TaskSlot> delayedTasks = new ArrayList<>();

    /** A delayed task: first the runnable, second its future, third this queue. */
    public TaskSlot enqueueAfterDelay(TimerId timerId, long delayMs, Runnable runnable) {
        TaskSlot slot = new TaskSlot();
        slot.first = runnable;
        slot.third = this;
        delayedTasks.add(slot);
        slot.second = service.schedule(new TaskRunnable(slot, 18), delayMs, TimeUnit.MILLISECONDS);
        return slot;
    }

    public void enqueueAndForget(Runnable runnable) {
        executor.execute(runnable);
    }

    public void verifyIsCurrentThread() {
        // Off the queue thread this stub throws IllegalStateException, while Firestore's
        // AsyncQueue fails with an AssertionError.
        if (Thread.currentThread() != thread) throw new IllegalStateException("Not on the Firestore queue");
    }

    /**
     * Only three timer ids exist here; Firestore's enum has more.
     */
    public enum TimerId {
        INDEX_BACKFILL, GARBAGE_COLLECTION, HEALTH_CHECK_TIMEOUT
    }
}
