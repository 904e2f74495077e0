/*
 * Sends a "start" or "stop" call, chosen by taskType, across a Flutter MethodChannel with no
 * arguments and no result callback. The call goes through MainActivity.instance's channel when
 * that activity and its channel exist, and otherwise through the service's background channel. If
 * neither is available the task throws UninitializedPropertyAccessException naming "testChannel",
 * so the background channel must be set before this runs without an activity.
 */
package app.tasks2;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

import android.util.Log;

import com.lorlador.MainActivity;
import com.service.MyHomeWidgetBackgroundService;

public final class WidgetServiceTask implements Runnable {
    // 0 invokes "start", any other value invokes "stop"
    public final int taskType;
    /**
     * Owner of the fallback background channel.
     */
    public final MyHomeWidgetBackgroundService service;

    public WidgetServiceTask(MyHomeWidgetBackgroundService service, int taskType) {
        this.taskType = taskType;
        this.service = service;
    }

    @Override
    public final void run() {
        MethodChannel activityChannel;
        switch (this.taskType) {
            case 0:
                MyHomeWidgetBackgroundService widgetService = this.service;
                Intrinsics.checkNotNullParameter(widgetService, "this$0");
                MainActivity activity = MainActivity.instance;
                // prefer the running activity's channel, fall back to the service's own one
                if (activity != null && activity.methodChannel != null) {
                    Log.d("flutter", "onHandleWork에서 start 실행 (MainActivity methodChannel)");
                    // MainActivity.instance is read again after the null check, so checkNotNull
                    // throws if it was cleared in between.
                    MainActivity mainActivity = MainActivity.instance;
                    Intrinsics.checkNotNull(mainActivity);
                    MethodChannel startChannel = mainActivity.methodChannel;
                    Intrinsics.checkNotNull(startChannel);
                    // Null arguments and a null callback mean any reply from the Dart side is
                    // ignored.
                    startChannel.invokeMethod("start", null, null);
                } else {
                    Log.d("flutter", "onHandleWork에서 start 실행 (Background methodChannel)");
                    MethodChannel backgroundChannel = widgetService.backgroundChannel;
                    if (backgroundChannel != null) {
                        backgroundChannel.invokeMethod("start", null, null);
                    } else {
                        // Reached only when the background channel is unset; this helper throws,
                        // so the throw null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("testChannel");
                        throw null;
                    }
                }
                return;
            default:
                // Same channel choice as the start branch, sending "stop" instead.
                MyHomeWidgetBackgroundService stopService = this.service;
                Intrinsics.checkNotNullParameter(stopService, "this$0");
                MainActivity currentActivity = MainActivity.instance;
                if (currentActivity != null && currentActivity.methodChannel != null) {
                    Log.d("flutter", "onHandleWork에서 stop 실행 (MainActivity methodChannel)");
                    MainActivity mainActivity2 = MainActivity.instance;
                    Intrinsics.checkNotNull(mainActivity2);
                    activityChannel = mainActivity2.methodChannel;
                    Intrinsics.checkNotNull(activityChannel);
                    activityChannel.invokeMethod("stop", null, null);
                } else {
                    Log.d("flutter", "onHandleWork에서 stop 실행 (Background methodChannel)");
                    MethodChannel stopChannel = stopService.backgroundChannel;
                    if (stopChannel != null) {
                        stopChannel.invokeMethod("stop", null, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testChannel");
                        throw null;
                    }
                }
                return;
        }
    }
}
