// Stand-in for Play Billing's response listener.
package billing;

public interface ResponseListener {
    void onResponse(ResponseInfo response);
}
