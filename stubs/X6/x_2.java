// Stand-in for WorkManager's task executor.
package X6;

public class x_2 {
    public void b(Runnable task) {
        task.run();
    }
}
