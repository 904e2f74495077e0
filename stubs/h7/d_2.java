// Stand-in for Gson's facade: hands on to com.google.gson.Gson.
package h7;

import com.google.gson.Gson;

public class d_2 {
    private final Gson gson = new Gson();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }
}
