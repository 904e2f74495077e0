// Stand-in for Play Billing's fixed results.
package billing;

public final class Responses {
    public static final ResponseInfo unavailable = new ResponseInfo(3, "Billing service unavailable on device.");
    public static final ResponseInfo failure = new ResponseInfo(6, "An internal error occurred.");
}
