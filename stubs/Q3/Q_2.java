// Stand-in for datatransport's HTTP response (status, redirect, next request delay).
package Q3;

public class Q_2 {
    public final int a;
    public final java.net.URL b;
    public final long c;

    public Q_2(int code, java.net.URL redirect, long nextRequestMillis) {
        a = code;
        b = redirect;
        c = nextRequestMillis;
    }
}
