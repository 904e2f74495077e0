// Stand-in for a pending task's result setter.
package async;

import java.util.concurrent.CompletableFuture;

public class ResultSink extends CompletableFuture<Object> {
    public void deliver(Object result) {
        complete(result);
    }
}
