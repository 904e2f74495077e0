// Stand-in for datatransport's ClientMetrics and its Builder.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public class ClientMetrics {
    public static final ClientMetrics DEFAULT_INSTANCE = new ClientMetrics(null, List.of(), null, "");
    public final Object window;
    public final List<?> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(Object window, List<?> sources, Object global, String namespace) {
        this.window = window;
        logSourceMetrics = sources;
        globalMetrics = global;
        appNamespace = namespace;
    }

    public static final class Builder {
        public Object window;
        public List logSourceMetricsList;
        public Object globalMetrics;
        public String appNamespace;
    }
}
