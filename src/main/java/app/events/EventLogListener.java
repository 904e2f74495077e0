/*
 * Receives an event as an app id, an event name and its params.
 */
package app.events;

import android.os.Bundle;

public interface EventLogListener {
    void logEvent(String appId, String name, Bundle params);
}
