// Stand-in for datatransport's HTTP request (url, body, API key).
package b3;

public class b_2 {
    public final java.net.URL a;
    public final Object b;
    public final String c;

    public b_2(java.net.URL url, Object body, String apiKey) {
        a = url;
        b = body;
        c = apiKey;
    }
}
