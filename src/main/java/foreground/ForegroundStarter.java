package foreground;

import android.app.Notification;
import android.app.Service;

/**
 * Promotes the detox service to the foreground (id 1588). The app targets API 33, so no
 * foreground service type is passed on any level.
 */
public final class ForegroundStarter {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(1588, notification);
    }
}
