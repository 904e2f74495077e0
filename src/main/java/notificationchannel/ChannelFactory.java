package notificationchannel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel push notifications are posted on. */
public final class ChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel("dode", "dode", NotificationManager.IMPORTANCE_HIGH);
    }
}
