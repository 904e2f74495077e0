// Stand-in for Firebase's JSON value writer, on android.util.JsonWriter: object encoders turn a value into maps, lists and plain values.
package z6;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public class d_2 {
    public final JsonWriter b;
    private final Map<Class<?>, Function<Object, Object>> objects;
    private final Map<Class<?>, Function<Object, String>> values;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNulls;

    public d_2(Writer writer, Map objectEncoders, Map valueEncoders, Object fallback, boolean ignoreNulls) {
        b = new JsonWriter(writer);
        objects = objectEncoders;
        values = valueEncoders;
        this.fallback = (Function<Object, Object>) fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public d_2 f(Object value) throws IOException {
        if (value == null) b.nullValue();
        else if (value instanceof String) b.value((String) value);
        else if (value instanceof Boolean) b.value((Boolean) value);
        else if (value instanceof Number) b.value((Number) value);
        else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && ignoreNulls) continue;
                b.name(String.valueOf(e.getKey()));
                f(e.getValue());
            }
            b.endObject();
        } else if (value instanceof Iterable) {
            b.beginArray();
            for (Object o : (Iterable<?>) value) f(o);
            b.endArray();
        } else if (values.containsKey(value.getClass())) b.value(values.get(value.getClass()).apply(value));
        else if (objects.containsKey(value.getClass())) f(objects.get(value.getClass()).apply(value));
        else if (fallback != null) f(fallback.apply(value));
        else throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        return this;
    }

    public void h() throws IOException {
        b.flush();
    }
}
