/*
 * Runs ForegroundService under Robolectric with its inputs seeded in shared preferences: an end
 * time under encourageTime in "main" and the locked-app list under app_data in "save_app_data".
 * The tests check the foreground notification in English and Korean, the overlay that covers a
 * locked app brought to the front, the ways it is dismissed, the self-stop once the end time
 * passes, and the dates formatTime writes per locale and year.
 */
package com.quataza.etherium.switch_up;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved so tearDown can restore the default after tests that switch to US or Korean.
     */
    private final Locale locale = Locale.getDefault();
    private ServiceController<ForegroundService> controller;

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Destroying the service ends its work between tests; the overlay test destroys it itself
        // and nulls controller so this does not run twice.
        if (controller != null) controller.destroy();
    }

    private ForegroundService start(long until, String apps) {
        app.getSharedPreferences("main", 0).edit().putLong("encourageTime", until).commit();
        // apps is the list text as stored, such as "[a.one, b.two]", which the notification counts
        // as 2 locked apps.
        app.getSharedPreferences("save_app_data", 0).edit().putString("app_data", apps).commit();
        controller = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        return controller.get();
    }

    private static String text(Notification n, String key) {
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void startPostsDetoxNotification() {
        long until = System.currentTimeMillis() + 3_600_000L;
        ForegroundService s = start(until, "[a.one, b.two]");
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals(1588, shadowOf(s).getLastForegroundNotificationId());
        assertEquals("dopamine", n.getChannelId());
        assertEquals("Dopamine detox is in progress.", text(n, Notification.EXTRA_TITLE));
        // An end an hour away gives English text with the count and the formatted end time.
        assertEquals("locked apps: 2, Until " + ForegroundService.formatTime(until), text(n, Notification.EXTRA_TEXT));

        Locale.setDefault(Locale.KOREA);
        app.getSharedPreferences("main", 0).edit().putLong("encourageTime", Long.MAX_VALUE).commit();
        // Calling onStartCommand again with a null intent rebuilds the notification from the
        // current preferences and locale; after Long.MAX_VALUE the Korean text carries only the
        // count.
        assertEquals(Service.START_STICKY, s.onStartCommand(null, 0, 2));
        n = shadowOf(s).getLastForegroundNotification();
        assertEquals("도파민 디톡스 중입니다.", text(n, Notification.EXTRA_TITLE));
        assertEquals("사용 차단앱: 2개", text(n, Notification.EXTRA_TEXT));
    }

    private void front(String pkg) {
        // Adds a MOVE_TO_FOREGROUND usage event stamped now, making pkg the app most recently
        // brought to the front.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each time
        // so work the service posts from other threads runs; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void overlayCoversLockedAppsUntilTheEnd() throws Exception {
        // The locked app is already in front before the service starts, so its first check finds
        // it.
        front("com.game");
        ForegroundService s = start(System.currentTimeMillis() + 3_600_000L, "[com.game]");
        ShadowWindowManagerImpl wm = Shadow.extract(s.getSystemService(WindowManager.class));
        await(() -> wm.getViews().size() == 1);
        assertEquals(List.of("com.game"), s.getAppList());
        front("com.launcher");
        await(() -> wm.getViews().isEmpty());
        front("com.game");
        await(() -> wm.getViews().size() == 1);

        // Tapping OK removes the overlay at once and starts a home-category activity; com.game is
        // still the latest foreground event, so the overlay returns on a later check.
        wm.getViews().get(0).findViewById(R.id.ok_text_view).performClick();
        assertTrue(wm.getViews().isEmpty());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        await(() -> wm.getViews().size() == 1);
        Intent close = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Delivering ACTION_CLOSE_SYSTEM_DIALOGS to the receiver the service registered also
        // removes the overlay.
        shadowOf(app).getReceiversForIntent(close).get(0).onReceive(s, close);
        assertTrue(wm.getViews().isEmpty());

        // An end time of 1 ms after the epoch has long passed, so the service stops itself, and
        // destroying it must leave no close-dialogs receiver registered.
        s.setUntilTime(1);
        await(() -> shadowOf(s).isStoppedBySelf());
        controller.destroy();
        controller = null;
        assertTrue(shadowOf(app).getReceiversForIntent(close).isEmpty());
    }

    @Test
    public void formatTimeAddsYearOnlyForOtherYears() {
        Locale.setDefault(Locale.US);
        Calendar c = Calendar.getInstance();
        // In the current year the year is left out; set to 2020 it is written, and the Korean form
        // puts year, month and day first.
        c.set(c.get(Calendar.YEAR), Calendar.MARCH, 5, 14, 7);
        assertEquals("March 5, 02:07 PM", ForegroundService.formatTime(c.getTimeInMillis()));
        c.set(2020, Calendar.MARCH, 5, 14, 7);
        assertEquals("March 5, 2020, 02:07 PM", ForegroundService.formatTime(c.getTimeInMillis()));
        Locale.setDefault(Locale.KOREA);
        assertEquals("2020년 3월 5일 오후 02:07", ForegroundService.formatTime(c.getTimeInMillis()));
    }
}
