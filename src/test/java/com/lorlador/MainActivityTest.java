/*
 * Drives MainActivity through Robolectric lifecycles and reads what it sends to Dart through the
 * ActivityBridge found as the engine's binary messenger. The tests cover the static instance set
 * on create and cleared on destroy, the save_app_data preferences, the channel handler kind, a
 * reply to checkOverlayPermission, the views opened from launch intents, and the state reported
 * after settings screens return.
 */
package com.lorlador;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import app.transport.ChannelCallback;
import bridge.ActivityBridge;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The cast throws ClassCastException if the messenger is not an ActivityBridge.
     */
    private static ActivityBridge bridge(MainActivity a) {
        return (ActivityBridge) a.delegate.flutterEngine.dartExecutor.binaryMessenger;
    }

    /**
     * Renders each outgoing call as "method:arguments" in send order, so a whole exchange compares
     * as one list.
     */
    private static List<String> sentToDart(MainActivity a) {
        List<String> sent = new ArrayList<>();
        bridge(a).sentToDart.forEach(c -> sent.add(c.method + ":" + c.arguments));
        return sent;
    }

    @Test
    public void onCreateOpensChannelAndOnDestroyClearsInstance() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        assertSame(a, MainActivity.instance);
        assertSame(a.getSharedPreferences("save_app_data", 0), a.saveAppData);
        assertEquals(1, ((ChannelCallback) a.methodChannel.handler).getKind());
        Object[] reply = new Object[1];
        // Plays Dart calling the helper channel; the reply comes back through the callback, and
        // false is expected here.
        bridge(a).callFromDart("flutter.native/helper", "checkOverlayPermission", null, r -> reply[0] = r);
        assertEquals(false, reply[0]);
        controller.destroy();
        assertNull(MainActivity.instance);
    }

    @Test
    public void launchIntentsOpenViewsInDart() {
        // Type 2000 from the launch intent opens the history view for u1, type 3000 from a new
        // intent opens the note view for u2, and the expected list shows the last intent, which
        // has no uid, sends nothing.
        Intent first = new Intent().putExtra("uid", "u1").putExtra("type", "2000");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, first).setup();
        controller.newIntent(new Intent().putExtra("uid", "u2").putExtra("type", "3000"));
        controller.newIntent(new Intent().putExtra("type", "3000"));
        assertEquals(List.of("launchHistoryView:u1", "launchNoteView:u2"), sentToDart(controller.get()));
    }

    @Test
    public void settingsResultsReportCurrentState() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With notifications off, request codes 1234, 1235 and 1236 report overlay, usage-stats
        // and notification state in that order; only usage stats comes back true.
        shadowOf(a.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(a).callOnActivityResult(1234, 0, null);
        shadowOf(a).callOnActivityResult(1235, 0, null);
        shadowOf(a).callOnActivityResult(1236, 0, null);
        assertEquals(List.of("askOverlayPermissionResult:false", "askUsageStatsPermissionResult:true",
                "askNotificationPermissionResult:false"), sentToDart(a));
    }
}
