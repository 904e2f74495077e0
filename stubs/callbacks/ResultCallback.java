// Stand-in for a plugin's task callback: receives a background task once it is finished.
package callbacks;

import concurrent.ListenableTask;

public interface ResultCallback {
    void onComplete(ListenableTask task);
}
