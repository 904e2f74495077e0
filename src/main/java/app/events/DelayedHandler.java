/*
 * Posts a runnable built around this object on one Handler shared by every instance and bound to
 * the owner's main looper, leaving the work itself to subclasses through runTask. scheduleDelayed
 * always cancels first, so a new schedule replaces any pending post. lastPostTime holds the
 * wall-clock time of the latest post, or 0 after cancel.
 */
package app.events;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdh;

import com.google.android.gms.measurement.internal.TaskRunnable;

public abstract class DelayedHandler {
    /**
     * Volatile so the unlocked read in getHandler sees a handler fully built by another thread.
     */
    public static volatile zzdh handler;
    public final ComponentHost owner;
    public final TaskRunnable scheduledRunnable;

    public volatile long lastPostTime;

    public abstract void runTask();

    public DelayedHandler(ComponentHost owner) {
        Preconditions.checkNotNull(owner);

        this.owner = owner;
        this.scheduledRunnable = new TaskRunnable(this, owner, 8, false);
    }


    public final void cancel() {
        lastPostTime = 0L;
        getHandler().removeCallbacks(scheduledRunnable);
    }

    public final void scheduleDelayed(long delay) {
        cancel();
        // A negative delay only cancels.
        if (delay >= 0) {

            owner.zzb().getClass();

            lastPostTime = System.currentTimeMillis();
            // postDelayed returns false when the message cannot be queued; lastPostTime keeps its
            // new value even then.
            if (!getHandler().postDelayed(scheduledRunnable, delay)) {

                owner.zzj().error.log("Failed to schedule delayed post. time", delay);
            }
        }
    }

    public final Handler getHandler() {
        if (DelayedHandler.handler != null) {
            return DelayedHandler.handler;
        }
        zzdh current;
        synchronized (DelayedHandler.class) {
            // Checked again under the lock so racing threads build only one handler.
            if (DelayedHandler.handler == null) {
                DelayedHandler.handler = new zzdh(owner.zza().getMainLooper());
            }
            current = DelayedHandler.handler;
        }
        return current;
    }
}
