// Stand-in for the value a cancelled WorkManager future holds.
package workfutures;

public class CancelledValue {
}
