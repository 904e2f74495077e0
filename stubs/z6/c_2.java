// Stand-in for Firebase's JSON encoder config: encoders by class and the fallback.
package z6;

import java.util.Map;
import java.util.function.Function;

public class c_2 {
    public final Map<Class<?>, Function<Object, Object>> a;
    public final Map<Class<?>, Function<Object, String>> b;
    public final Function<Object, Object> c;
    public final boolean d;

    public c_2(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNulls) {
        a = objectEncoders;
        b = valueEncoders;
        c = fallback;
        d = ignoreNulls;
    }
}
