// Stand-in for Guava's ListenableFuture.
package c6;

public interface p_2 extends java.util.concurrent.Future<Object> {
}
