// Stand-in for Firebase's RemoteMessage: the push intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;
import collection.ArrayMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data payload: every string extra except the sender and Google's own keys. */
    public Map<String, String> getData() {
        ArrayMap<String, String> data = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof String value && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) data.put(key, value);
        }
        return data;
    }
}
