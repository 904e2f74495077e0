// Stand-in for Guava's ListenableFuture: a Future that runs listeners once done.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
