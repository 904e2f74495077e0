// Stand-in for a Flutter plugin error (code and message).
package q8;

public class g extends RuntimeException {
    public final String a;

    public g(String code, String message) {
        super(message);
        a = code;
    }
}
