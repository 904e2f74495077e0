// Stand-in for Play Billing's service reply callback; replies reach the listener while the host lives.
package billing;

import java.lang.ref.WeakReference;

public class ServiceCallback {
    private final WeakReference host;
    private final ResponseListener listener;

    public ServiceCallback(WeakReference host, ResponseListener listener) {
        this.host = host;
        this.listener = listener;
    }

    public void onResult(ResponseInfo response) {
        if (host.get() != null) {
            listener.onResponse(response);
        }
    }
}
