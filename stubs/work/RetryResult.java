// Stand-in for WorkManager's Result.Retry.
package work;

public class RetryResult extends Result {
}
