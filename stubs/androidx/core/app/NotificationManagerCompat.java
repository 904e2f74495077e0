// Stand-in for androidx NotificationManagerCompat: hands on to the system NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Forwards each call straight to the system NotificationManager; the library's constructor is
 * private, reached only through from.
 */
public class NotificationManagerCompat {
    public final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    // API 26 channel helpers.
    public static final class Api26Impl {
        public static NotificationChannel getNotificationChannel(NotificationManager manager, String id) {
            return manager.getNotificationChannel(id);
        }

        public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
            manager.createNotificationChannel(channel);
        }
    }
}
