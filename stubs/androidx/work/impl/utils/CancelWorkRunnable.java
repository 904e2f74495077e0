// Stand-in for WorkManager's CancelWorkRunnable, the variant that cancels all work.
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

public class CancelWorkRunnable implements Runnable {
    private final WorkManagerImpl workManager;

    public CancelWorkRunnable(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.cancelAll();
    }
}
