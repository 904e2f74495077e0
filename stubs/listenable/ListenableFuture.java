// Stand-in for Guava's ListenableFuture.
package listenable;

import java.util.concurrent.Executor;

public interface ListenableFuture {
    void addListener(Runnable listener, Executor executor);
}
