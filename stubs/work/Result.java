// Stand-in for WorkManager's ListenableWorker.Result.
package work;

public class Result {
    public static Result success() {
        return new Result();
    }
}
