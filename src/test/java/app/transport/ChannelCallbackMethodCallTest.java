/*
 * Drives MainActivity's "flutter.native/helper" channel by calling methods through its
 * ActivityBridge the way Dart would. It then checks the reply and the side effects: saved
 * preferences, started or stopped services, WorkManager work tagged "dopamine", activities started
 * for result, and toasts. Each test gets a fresh activity. Static state, such as
 * ForegroundService.instance and the default Locale, is put back by the test that changes it.
 */
package app.transport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Toast;
import bridge.ActivityBridge;
import com.lorlador.MainActivity;
import com.quataza.etherium.switch_up.ForegroundService;
import com.service.BackWorker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.PeriodicWorkRequest;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallbackMethodCallTest {
    private MainActivity a;
    private String pkg;

    @Before
    public void setUp() {
        // Builds the activity through its full lifecycle so the delegate's Flutter engine and
        // messenger exist.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        pkg = a.getPackageName();
    }

    private ActivityBridge bridge() {
        return (ActivityBridge) a.delegate.flutterEngine.dartExecutor.binaryMessenger;
    }

    /**
     * The reply slot starts as "none", so a method that does not reply synchronously returns
     * "none", which tells it apart from one that replies null.
     */
    private Object call(String method, Object args) {
        Object[] reply = {"none"};
        bridge().callFromDart("flutter.native/helper", method, args, r -> reply[0] = r);
        return reply[0];
    }

    /**
     * Copies into a HashMap so the channel receives a mutable map. Every call also passes
     * encourageTime.
     */
    private static HashMap<String, Object> args(String key, Object value, long encourageTime) {
        return new HashMap<>(Map.of(key, value, "encourageTime", encourageTime));
    }

    private String appData() {
        return a.saveAppData.getString("app_data", null);
    }

    @Test
    public void lockingAppsSavesListAndStartsDetoxWhileAhead() {
        // not.installed is not on the device, so the saved list keeps only the installed package.
        List<?> apps = List.of(Map.of("package_name", pkg), Map.of("package_name", "not.installed"));
        assertEquals("Success", call("addToLockedApps", args("app_list", new ArrayList<>(apps), 0L)));
        assertEquals("[" + pkg + "]", appData());
        // Adding a package that is already in the list keeps a single entry.
        assertEquals("Success", call("addToLockedApp", args("app", Map.of("package_name", pkg), 0L)));
        assertEquals("[" + pkg + "]", appData());
        ShadowSettings.setCanDrawOverlays(true);
        // No service has started yet, even though overlays are now allowed.
        assertNull(shadowOf(a.getApplication()).getNextStartedService());
        // With encourageTime at Long.MAX_VALUE, which is still ahead of now, removing an app
        // starts a service.
        assertEquals("Success", call("removeToLockedApp", args("app", Map.of("package_name", pkg), Long.MAX_VALUE)));
        assertEquals("[]", appData());
        assertNotNull(shadowOf(a.getApplication()).getNextStartedService());
        // An empty list returns "Empty" and leaves the saved list as it was.
        assertEquals("Empty", call("addToLockedApps", args("app_list", new ArrayList<>(), Long.MAX_VALUE)));
        assertEquals("[]", appData());
        // At least one message went to Dart, and the first one is showToast.
        assertEquals("showToast", bridge().sentToDart.get(0).method);
    }

    /**
     * Sets the usage-stats app-op for this app's uid and package.
     */
    private void usageMode(int mode) {
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                a.getApplicationInfo().uid, pkg, mode);
    }

    @Test
    public void permissionsAreCheckedOrRequested() {
        shadowOf(a.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        usageMode(AppOpsManager.MODE_IGNORED);
        assertEquals(false, call("checkUsagePermission", null));
        assertEquals(false, call("checkOverlayPermission", null));
        String[] asks = {"askOverlayPermission", "askUsageStatsPermission", "askNotificationPermission"};
        // Each ask replies nothing synchronously and starts an activity for result. The request
        // codes run 1234, 1235, 1236, in the order of asks.
        for (int i = 0; i < 3; i++) {
            assertEquals("none", call(asks[i], null));
            assertEquals(1234 + i, shadowOf(a).getNextStartedActivityForResult().requestCode);
        }
        ShadowSettings.setCanDrawOverlays(true);
        usageMode(AppOpsManager.MODE_ALLOWED);
        shadowOf(a.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        assertEquals(true, call("checkUsagePermission", null));
        assertEquals(true, call("checkOverlayPermission", null));
        // Once the permissions are granted, each ask replies true and starts no activity.
        for (String ask : asks) assertEquals(true, call(ask, null));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void startAndStopForegroundRunDetoxAndDopamineWork() {
        ShadowSettings.setCanDrawOverlays(true);
        // One minute ahead, so encourageTime lies in the future.
        long until = System.currentTimeMillis() + 60_000;
        assertEquals("Success", call("startForeground", until));
        SharedPreferences main = a.getSharedPreferences("main", 0);
        assertEquals("1", a.saveAppData.getString("is_stopped", null));
        assertEquals(until, main.getLong("encourageTime", 0));
        // startForeground starts ForegroundService.
        assertEquals(ForegroundService.class.getName(),
                shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(main.getBoolean("serviceRunning", false));
        List<PeriodicWorkRequest> work = WorkManagerImpl.getWorkInfosByTag("dopamine");
        assertEquals(1, work.size());
        assertEquals(BackWorker.class, work.get(0).workerClass);
        // The dopamine work is periodic, every 7_200_000 ms, which is 2 hours.
        assertEquals(7_200_000L, work.get(0).intervalMillis);

        // stopForeground reverses each step: is_stopped becomes "0", the service stops,
        // serviceRunning becomes false and the work is cancelled.
        assertEquals("Success", call("stopForeground", null));
        assertEquals("0", a.saveAppData.getString("is_stopped", null));
        assertNotNull(shadowOf(a.getApplication()).getNextStoppedService());
        assertFalse(main.getBoolean("serviceRunning", true));
        assertTrue(WorkManagerImpl.getWorkInfosByTag("dopamine").isEmpty());
    }

    @Test
    public void countsFollowLockedApps() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = "com.other";
        // Installing com.other keeps it in the saved list, since uninstalled packages are dropped.
        shadowOf(a.getPackageManager()).installPackage(other);
        call("addToLockedApps", args("app_list", new ArrayList<>(List.of(Map.of("package_name", pkg),
                Map.of("package_name", "com.other"))), 0L));
        assertEquals("2 apps", call("getDiscourageInfo", null));
        Locale locale = Locale.getDefault();
        // Switching the default Locale changes the text. The original Locale is restored right
        // after, so later checks and tests see it.
        Locale.setDefault(Locale.KOREAN);
        assertEquals("앱 2개", call("getDiscourageInfo", null));
        Locale.setDefault(locale);
        assertEquals(2, call("getDiscourageCount", null));
        // The ids come back in the order they were added.
        assertEquals(List.of(pkg, "com.other"), call("getDiscourageAppIds", null));
        assertEquals(false, call("isDiscourage", null));
        // isApproved reads the static ForegroundService.instance. It is reset to null so that
        // other tests start without one.
        ForegroundService.instance = Robolectric.buildService(ForegroundService.class).get();
        assertEquals(true, call("isApproved", null));
        ForegroundService.instance = null;
    }

    @Test
    public void showToastReplacesThePreviousToast() {
        assertEquals("none", call("showToast", "first"));
        // The current toast is held in the static MainActivity.toast.
        Toast first = MainActivity.toast;
        call("showToast", "second");
        // The second showToast cancels the first toast before showing its own text.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reserveListIsStoredAndWorkCancelled() {
        // Called with Long.MAX_VALUE so the dopamine work is scheduled first, as in the foreground
        // test above.
        call("startForeground", Long.MAX_VALUE);
        List<String> reserves = List.of("{\"id\":1}");
        assertEquals("none", call("setReserveList", new ArrayList<>(reserves)));
        // Storing a reserve list cancels the dopamine work.
        assertTrue(WorkManagerImpl.getWorkInfosByTag("dopamine").isEmpty());
        // Each entry is kept as a string inside a JSON array, so the entry's own quotes are
        // escaped: ["{\"id\":1}"].
        assertEquals("[\"{\\\"id\\\":1}\"]", a.getSharedPreferences("main", 0).getString("reserveList", null));
        assertEquals(reserves, call("getReserveList", null));
        assertEquals("none", call("updateReserve", "{}"));
    }
}
