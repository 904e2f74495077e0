// Stand-in for datatransport's CCT backend (read timeout and JSON encoder).
package b3;

public class c_2 {
    public final int g_2;
    public final z6.a_2 a;

    public c_2(int readTimeout, z6.a_2 encoder) {
        g_2 = readTimeout;
        a = encoder;
    }
}
