package notification;

/** Readies push notifications; there is nothing to set up before the channel is made. */
public final class NotificationHelper {
    public static void init() {
    }
}
