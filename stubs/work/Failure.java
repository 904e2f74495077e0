// Stand-in for WorkManager's Result.Failure.
package work;

public class Failure extends Result {
}
