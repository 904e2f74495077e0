// Stand-in for datatransport's ClientMetrics builder.
package H2;

import java.util.List;

public class n_2 {
    public Object a;
    public List b;
    public Object c;
    public String d;
}
