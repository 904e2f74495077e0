// Stand-in for Flutter's key-event response handler.
package O2;

public interface C_2 {
    void f(boolean handled);
}
