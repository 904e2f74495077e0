// Stand-in for datatransport's TransportContext.
package d3;

public class i_2 {
    public final String a;

    public i_2(String backendName) {
        a = backendName;
    }
}
