// Stand-in for a plugin's main-thread Executor: runs each task on the main looper.
package callbacks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class CallbackExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
