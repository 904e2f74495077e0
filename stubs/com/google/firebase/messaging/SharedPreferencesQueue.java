// Stand-in for Firebase's SharedPreferencesQueue: a deque stored in prefs under a key.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class SharedPreferencesQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public SharedPreferencesQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
