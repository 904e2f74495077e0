// Stand-in for WorkManager's cancel-all-work runnable.
package I2;

import androidx.work.impl.WorkManagerImpl;

public class d_2 implements Runnable {
    private final WorkManagerImpl workManager;

    public d_2(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.cancelAll();
    }
}
