// Stand-in for Firebase's JsonDataEncoderBuilder: encoders by class and the fallback.
package com.google.firebase.encoders.json;

import java.util.Map;
import java.util.function.Function;

/**
 * Takes encoders in its constructor; Firebase's builder registers each through registerEncoder.
 */
public class JsonDataEncoderBuilder {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders;
    public final Map<Class<?>, Function<Object, String>> valueEncoders;
    public final Function<Object, Object> fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoderBuilder(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, String>> valueEncoders, Function<Object, Object> fallback, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        fallbackEncoder = fallback;
        ignoreNullValues = ignoreNulls;
    }
}
