/*
 * Posts a notification with the given title and body that opens MainActivity, carrying uid and
 * type extras, when tapped. run picks the type string and notification id from taskType. It then
 * builds the content intent and the notification, and finally calls notify through the service's
 * notification manager.
 */
package app.tasks2;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.lorlador.MainActivity;
import com.service.MyFirebaseMessagingService;

public final class NotificationTask implements Runnable {
    // 0 posts notification 1234 with type "2000", any other value posts notification 1235 with type "3000"
    public final int taskType;
    /**
     * Supplies the context and the notification manager; run requires that manager to be non-null.
     */
    public final MyFirebaseMessagingService service;
    public final String title;
    public final String uid;
    public final String body;

    public NotificationTask(MyFirebaseMessagingService service, String uid, String title, String body, int taskType) {
        this.taskType = taskType;
        this.service = service;
        this.uid = uid;
        this.title = title;
        this.body = body;
    }

    @Override
    public final void run() {
        String type;
        int notificationId;
        switch (this.taskType) {
            case 0:
                // Both branches check the service and the title the same way and differ only in
                // the type and the id.
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                type = "2000";
                notificationId = 1234;
                break;
            default:
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                type = "3000";
                notificationId = 1235;
                break;
        }

        Intent intent = new Intent(service, MainActivity.class);
        // uid must be non-null here, since String.concat throws NullPointerException on a null
        // argument.
        Log.d("Test", "uid: ".concat(uid));
        intent.putExtra("uid", uid);
        // The notification id is the request code, so each type keeps its own pending intent;
        // update-current replaces the uid only in an earlier notification of the same type.
        intent.putExtra("type", type);
        // immutable, updating an existing pending intent
        PendingIntent pendingIntent = PendingIntent.getActivity(service, notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder simpleBuilder = new NotificationCompat.Builder(service, "dode");
        simpleBuilder.setContentTitle(title);
        simpleBuilder.setContentText(body);
        simpleBuilder.setSmallIcon(2131623936);
        // Public visibility shows the full content on a lock screen, and auto-cancel removes the
        // notification once it is tapped.
        simpleBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        simpleBuilder.setAutoCancel(true);
        simpleBuilder.setContentIntent(pendingIntent);
        Notification build = simpleBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "simpleBuilder!!.build()");
        NotificationManagerCompat notificationManager = service.notificationManager;
        // Throws if the service's notificationManager has not been set.
        Intrinsics.checkNotNull(notificationManager);
        // A null tag leaves the id alone as the key, so a newer notification of the same type
        // replaces the one already shown.
        notificationManager.notify(null, notificationId, build);
    }
}
