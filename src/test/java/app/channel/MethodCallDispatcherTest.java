/*
 * Drives MethodCallDispatcher as the handler for three kinds of owner. With a BackWorker, Dart
 * calls start the detox service, report counts and stop it again through the helper channel. With
 * the push-messaging service, the same calls enqueue and cancel BackWorker work. With an array of
 * classes, the dispatcher tests whether a view belongs to one of them.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.work.WorkerParameters;
import com.quataza.etherium.switch_up.ForegroundService;
import com.service.BackWorker;
import com.service.MyFirebaseMessagingService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import runnables.UpdateRunnable;
import androidx.work.impl.WorkManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MethodCallDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> replies = new ArrayList<>();

    @Test
    public void backWorkerChannelStartsCountsAndStopsDetox() {
        // Overlay permission is granted so startForeground is allowed to launch the service.
        ShadowSettings.setCanDrawOverlays(true);
        // Clearing the static instance means no detox service counts as running.
        ForegroundService.instance = null;
        BackWorker worker = new BackWorker(app, new WorkerParameters());
        // The runnable builds the worker's engine, preferences and channel, and the test then
        // talks to that channel.
        new UpdateRunnable(worker, false, 3).run();
        var data = app.getSharedPreferences("save_app_data", 0);
        // Two locked apps are saved in the bracketed list form.
        data.edit().putString("app_data", "[a, b]").commit();
        // The three calls go over the flutter.native/helper channel in order, each reply being
        // collected.
        for (Object[] c : new Object[][] {{"startForeground", 5000L}, {"getDiscourageCount", null}, {"isDiscourage", null}}) {
            worker.methodChannel.messenger.callFromDart("flutter.native/helper", (String) c[0], c[1], replies::add);
        }
        // Starting the service marks is_stopped as "1".
        assertEquals("1", data.getString("is_stopped", null));
        // The duration passed to startForeground is stored as encourageTime in the main
        // preferences.
        assertEquals(5000L, app.getSharedPreferences("main", 0).getLong("encourageTime", 0));
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The replies are Success for the start, 2 for the count (matching the two saved apps) and
        // false for isDiscourage.
        assertEquals(List.of("Success", 2, false), replies);
        worker.methodChannel.messenger.callFromDart("flutter.native/helper", "stopForeground", null, replies::add);
        // Stopping flips is_stopped back to "0".
        assertEquals("0", data.getString("is_stopped", null));
        assertEquals(List.of("Success", 2, false, "Success"), replies);
    }

    @Test
    public void pushServiceChannelReenqueuesBackWorker() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.saveAppData = service.getSharedPreferences("save_app_data", 0);
        // Kind 5 handles calls on behalf of the push-messaging service.
        MethodCallDispatcher dispatcher = new MethodCallDispatcher(service, 5);
        dispatcher.onMethodCall(new io.flutter.plugin.common.MethodCall("startForeground", 1L), new bridge.ReplyResult(replies::add));
        // Starting enqueues BackWorker work under the dopamine tag.
        assertEquals(BackWorker.class, WorkManagerImpl.getWorkInfosByTag("dopamine").get(0).workerClass);
        dispatcher.onMethodCall(new io.flutter.plugin.common.MethodCall("stopForeground", null), new bridge.ReplyResult(replies::add));
        // Stopping cancels every work item with that tag.
        assertTrue(WorkManagerImpl.getWorkInfosByTag("dopamine").isEmpty());
    }

    @Test
    public void matchesViewsOfHeldClasses() {
        // Kind 0 with an array of classes makes the dispatcher a matcher on view classes.
        MethodCallDispatcher matcher = new MethodCallDispatcher(new Class<?>[] {TextView.class}, 0);
        assertTrue(matcher.run(new TextView(app)));
        // A plain View is not an instance of any held class.
        assertFalse(matcher.run(new View(app)));
    }
}
