// Stand-in for WorkManager's WorkerParameters (opaque to the workers).
package androidx.work;

public class WorkerParameters {
}
