package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Promotes the detox service to the foreground on API 33 and up (id 1588).
 */
public final class ForegroundStarter {
    public static void startForeground(Service service, Notification notification) {
        if (Build.VERSION.SDK_INT >= 34) {
            service.startForeground(1588, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            service.startForeground(1588, notification);
        }
    }
}
