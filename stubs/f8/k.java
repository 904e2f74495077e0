// Stand-in for the auth plugin's stores of resolvers and assertions by id.
package f8;

import java.util.HashMap;
import java.util.Map;

public class k {
    public static final Map<String, Object> c = new HashMap<>();
    public static final Map<String, Object> d = new HashMap<>();
}
