// Stand-in for androidx NotificationCompat and its Builder; builds a real android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stores the settings in fields and its Notification, then build passes them to the platform
 * Notification.Builder, always through its two-argument constructor, present only from API 26; the
 * library uses the one-argument one below that.
 */
public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;
    public static final int VISIBILITY_PUBLIC = 1;

    public static class Builder {
        public final Context context;
        public final String channelId;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public final Notification notification = new Notification();
        public int priority;
        public PendingIntent contentIntent;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public static CharSequence limitLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = limitLength(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setVisibility(int visibility) {
            notification.visibility = visibility;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) notification.flags |= Notification.FLAG_AUTO_CANCEL;
            else notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Notification build() {
            return new Notification.Builder(context, channelId)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setSmallIcon(notification.icon)
                    .setPriority(priority)
                    .setVisibility(notification.visibility)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setContentIntent(contentIntent)
                    .build();
        }
    }
}
