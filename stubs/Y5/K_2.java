// Stand-in for Guava's ImmutableList.Builder.
package Y5;

import java.util.ArrayList;
import java.util.List;

public class K_2 {
    private final List<Object> items = new ArrayList<>();

    public static K_2 p() {
        return new K_2();
    }

    /**
     * A null item is accepted here and fails only when build calls List.copyOf, unlike Guava,
     * whose builder rejects null in add with NullPointerException.
     */
    public K_2 add(Object item) {
        items.add(item);
        return this;
    }

    public g0_2 build() {
        return new g0_2(items);
    }
}
