// Stand-in for androidx.collection.ArrayMap.
package collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
