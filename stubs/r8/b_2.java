// Stand-in for Flutter's FlutterError (code, message, details).
package r8;

public class b_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public b_2(String code, String message, Object details) {
        super(message);
        a = code;
        b = details;
    }
}
