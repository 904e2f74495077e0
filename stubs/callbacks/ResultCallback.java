// Stand-in for a plugin's task callback: receives a background task once it is finished.
package callbacks;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultCallback {
    void onComplete(ListenableFuture task);
}
