// Stand-in for Play Billing's BillingResult.
package billing;

public class ResponseInfo {
    public final int code;
    public final String message;

    public ResponseInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
