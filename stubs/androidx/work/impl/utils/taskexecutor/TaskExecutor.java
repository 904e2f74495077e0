// Stand-in for WorkManager's task executor.
package androidx.work.impl.utils.taskexecutor;

public class TaskExecutor {
    public void executeOnTaskThread(Runnable task) {
        task.run();
    }
}
