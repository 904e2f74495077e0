/*
 * createChannel returns a new high-importance "dopamine" channel (API 26 and up) that has no
 * effect until passed to NotificationManager.createNotificationChannel; prepare does nothing.
 */
package core;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the detox service.
 */
public final class NotificationHelper {
    public static void prepare() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("dopamine", "Dopamine detox", NotificationManager.IMPORTANCE_HIGH);
    }
}
