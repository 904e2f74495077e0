// Stand-in for Firebase's SharedPreferencesQueue: a deque stored in prefs under a key.
package storage;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class PrefsQueue {
    public final Object queue = new ArrayDeque<String>();
    public final Object prefs;
    public final Object key;
    public final Object separator;

    public PrefsQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
