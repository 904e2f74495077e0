// Stand-in for the measurement library's posted task; kind 8 runs a DelayedHandler's pending task.
package com.google.android.gms.measurement.internal;

import app.events.DelayedHandler;

public class TaskRunnable implements Runnable {
    private final Object target;

    public TaskRunnable(Object target, Object host, int kind, boolean flag) {
        this.target = target;
    }

    @Override
    public void run() {
        DelayedHandler delayed = (DelayedHandler) target;
        if (delayed.lastPostTime != 0) {
            delayed.lastPostTime = 0;
            delayed.runTask();
        }
    }
}
