// Stand-in for NotificationManagerCompat's areNotificationsEnabled check.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationChecker {
    private final Context context;

    public NotificationChecker(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }
}
