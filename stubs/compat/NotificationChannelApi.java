// Stand-in for androidx NotificationManagerCompat's API 26 channel helpers.
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelApi {
    public static NotificationChannel getNotificationChannel(NotificationManager manager, String id) {
        return manager.getNotificationChannel(id);
    }

    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
