/*
 * Receives a finished request: url, status code, any IOException, body and headers.
 */
package app.events;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, int code, IOException ex, byte[] body, Map headers);
}
