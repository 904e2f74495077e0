// Stand-in for datatransport's CctTransportBackend (read timeout and JSON encoder), with its HttpRequest (url, body, API key) and HttpResponse (status, redirect, next request delay).
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

public class CctTransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public CctTransportBackend(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        dataEncoder = encoder;
    }

    public static final class HttpRequest {
        public final java.net.URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(java.net.URL url, Object body, String apiKey) {
            this.url = url;
            requestBody = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final java.net.URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, java.net.URL redirect, long nextRequestMillis) {
            this.code = code;
            redirectUrl = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
