// Stand-in for datatransport's CCT backend (read timeout and JSON encoder).
package b3;

public class c_2 {
    public final int g_2;
    public final com.google.firebase.encoders.DataEncoder a;

    public c_2(int readTimeout, com.google.firebase.encoders.DataEncoder encoder) {
        g_2 = readTimeout;
        a = encoder;
    }
}
