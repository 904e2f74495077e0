/*
 * Runs one of three jobs chosen by kind, and target and arg are cast to that job's types, so a
 * mismatched pair throws ClassCastException in run. Any kind other than 9 or 10 takes the
 * push-message path.
 */
package app.tasks;

import android.content.Context;

import app.channel.MethodCallDispatcher;
import bridge.ActivityBridge;
import io.flutter.plugin.common.MethodChannel;
import com.service.MyFirebaseMessagingService;
import io.flutter.embedding.engine.FlutterEngine;
import com.google.firebase.messaging.RemoteMessage;

/** One Runnable for several posted jobs; kind selects what target and arg hold. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: // a finished BackgroundExecutor task for its callback
                ((callbacks.ResultCallback) target).onComplete((com.google.common.util.concurrent.ListenableFuture) arg);
                return;
            case 10: { // a BackgroundExecutor callable run into its task
                concurrent.SettableTask task = (concurrent.SettableTask) target;
                // A cancelled task skips the callable entirely; any Throwable it throws, Errors
                // included, is stored in the task instead of reaching the thread that runs this.
                if (!task.isCancelled()) {
                    try {
                        task.set(((java.util.concurrent.Callable) arg).call());
                    } catch (Throwable t) {
                        task.setException(t);
                    }
                }
                return;
            }
            default: { // 12: a push message for MyFirebaseMessagingService
                MyFirebaseMessagingService service = (MyFirebaseMessagingService) target;
                // The engine and channel are static fields, so only the first message creates them
                // and later ones reuse them, and saveAppData is set only on that first pass; the
                // channel's calls go to a MethodCallDispatcher of kind 5.
                if (MyFirebaseMessagingService.flutterEngine == null) {
                    MyFirebaseMessagingService.flutterEngine = new FlutterEngine(service, null);
                    service.saveAppData = service.getSharedPreferences("save_app_data", Context.MODE_PRIVATE);
                    MyFirebaseMessagingService.methodChannel = new MethodChannel((ActivityBridge) MyFirebaseMessagingService.flutterEngine.dartExecutor.binaryMessenger, "flutter.native/helper");
                    MyFirebaseMessagingService.methodChannel.setCallHandler(new MethodCallDispatcher(service, 5));
                }
                // The channel is created again before every notification is shown.
                service.createNotificationChannel();
                service.showDataNotification((RemoteMessage) arg);
            }
        }
    }
}
