// Stand-in for FirebaseApp: apps by name.
package e6;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static final Map<String, h_2> apps = new HashMap<>();
    public final String name;

    private h_2(String name) {
        this.name = name;
    }

    public static synchronized h_2 f(String name) {
        return apps.computeIfAbsent(name, h_2::new);
    }
}
