// Stand-in for datatransport's ClientMetrics.
package g3;

import java.util.List;

public class a_2 {
    public static final a_2 e = new a_2(null, List.of(), null, "");
    public final Object a;
    public final List<?> b;
    public final Object c;
    public final String d;

    public a_2(Object window, List<?> sources, Object global, String namespace) {
        a = window;
        b = sources;
        c = global;
        d = namespace;
    }
}
