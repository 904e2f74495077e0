// Stand-in for datatransport's log response: reads next_request_wait_millis from the JSON answer.
package c3;

import java.io.IOException;
import java.io.Reader;
import org.json.JSONException;
import org.json.JSONObject;

public class m_2 {
    public final long a;

    private m_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }

    public static m_2 a(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) > 0; ) text.append(buf, 0, n);
        try {
            return new m_2(new JSONObject(text.toString()).optLong("next_request_wait_millis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
