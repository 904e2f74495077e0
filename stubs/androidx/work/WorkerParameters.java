// Stand-in for WorkManager's WorkerParameters (input data, id, background executor).
package androidx.work;

public class WorkerParameters {
    public final android.os.Bundle inputData = new android.os.Bundle();
    public final java.util.UUID id = java.util.UUID.randomUUID();
    public java.util.concurrent.Executor backgroundExecutor = java.util.concurrent.ForkJoinPool.commonPool();
}
