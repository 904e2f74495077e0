// Stand-in for Firebase's SharedPreferencesQueue: a deque stored in prefs under a key.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class SharedPreferencesQueue {
    public final Object queue = new ArrayDeque<String>();
    public final Object prefs;
    public final Object key;
    public final Object separator;

    public SharedPreferencesQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
