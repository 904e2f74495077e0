// Stand-in for Guava's ImmutableList.
package Y5;

import java.util.AbstractList;
import java.util.List;

/**
 * Only get and size exist, so changes throw UnsupportedOperationException as in Guava, but none of
 * ImmutableList's own methods, such as reverse, are present.
 */
public class g0_2 extends AbstractList<Object> {
    private final List<Object> items;

    g0_2(List<Object> items) {
        this.items = List.copyOf(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
