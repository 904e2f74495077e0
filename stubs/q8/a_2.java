// Stand-in for a Flutter plugin's background-task callback.
package q8;

public interface a_2 {
    void d(com.google.common.util.concurrent.ListenableFuture future);
}
