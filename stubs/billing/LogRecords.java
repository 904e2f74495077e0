// Stand-in for Play Billing's log record factory.
package billing;

public final class LogRecords {
    public static Record create(int reason, int operation, ResponseInfo response) {
        return new Record(reason, operation, response);
    }

    public record Record(int reason, int operation, ResponseInfo response) {}
}
