// Stand-in for Firebase's JsonValueObjectEncoderContext, on android.util.JsonWriter: object encoders turn a value into maps, lists and plain values.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;
import java.util.function.Function;

public class JsonValueObjectEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Function<Object, Object>> objects;
    private final Map<Class<?>, Function<Object, String>> values;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNulls;

    public JsonValueObjectEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallback, boolean ignoreNulls) {
        jsonWriter = new JsonWriter(writer);
        objects = objectEncoders;
        values = valueEncoders;
        this.fallback = (Function<Object, Object>) fallback;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonValueObjectEncoderContext add(Object value) throws IOException {
        // Arrays get no case here; Firebase writes them as JSON arrays, byte arrays as Base64.
        if (value == null) jsonWriter.nullValue();
        else if (value instanceof String) jsonWriter.value((String) value);
        else if (value instanceof Boolean) jsonWriter.value((Boolean) value);
        else if (value instanceof Number) jsonWriter.value((Number) value);
        else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null && ignoreNulls) continue;
                // Any key is written as its string form, where Firebase throws EncodingException
                // for a map key that is not a String.
                jsonWriter.name(String.valueOf(e.getKey()));
                add(e.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object o : (Iterable<?>) value) add(o);
            jsonWriter.endArray();
        } else if (values.containsKey(value.getClass())) jsonWriter.value(values.get(value.getClass()).apply(value));
        else if (objects.containsKey(value.getClass())) add(objects.get(value.getClass()).apply(value));
        else if (fallback != null) add(fallback.apply(value));
        else throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
