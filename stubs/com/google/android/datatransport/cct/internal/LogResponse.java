// Stand-in for datatransport's LogResponse: reads next_request_wait_millis from the JSON answer.
package com.google.android.datatransport.cct.internal;

import java.io.IOException;
import java.io.Reader;
import org.json.JSONException;
import org.json.JSONObject;

public class LogResponse {
    public final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) > 0; ) text.append(buf, 0, n);
        try {
            // A missing key gives 0 here, where the library's parser throws IOException.
            return new LogResponse(new JSONObject(text.toString()).optLong("next_request_wait_millis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
