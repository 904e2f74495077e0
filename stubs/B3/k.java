// Stand-in for Flutter's key-event channel.
package B3;

public class k {
    public final Object b;

    public k(Object responseHandler) {
        b = responseHandler;
    }
}
