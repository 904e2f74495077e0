// Stand-in for WorkManager's cancel-all-work runnable.
package I2;

import workmanager.PermissionHelper;

public class d_2 implements Runnable {
    private final PermissionHelper workManager;

    public d_2(PermissionHelper workManager) {
        this.workManager = workManager;
    }

    @Override
    public void run() {
        workManager.cancelAll();
    }
}
