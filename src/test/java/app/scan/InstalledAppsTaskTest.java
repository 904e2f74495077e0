/*
 * Runs InstalledAppsTask with several combinations of the system, icon and launchable flags
 * against packages installed in Robolectric's package manager. It reads the list of app maps the
 * task replies with through ConsentCallback. Results are keyed by package_name so assertions can
 * pick out one app.
 */
package app.scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.*;
import android.os.Looper;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTaskTest {
    private final DeviceAppsPlugin plugin = new DeviceAppsPlugin();
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Nothing may be replied during run. The reply appears only after the main looper idles, so
     * the list is posted there.
     */
    private Map<Object, Map<String, Object>> run(boolean system, boolean icons, boolean launchable) {
        List<Object> replies = new ArrayList<>();
        new InstalledAppsTask(plugin, system, icons, launchable, new ConsentCallback(new bridge.ReplyResult(replies::add))).run();
        assertTrue(replies.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        Map<Object, Map<String, Object>> apps = new HashMap<>();
        ((List<Map<String, Object>>) replies.get(0)).forEach(m -> apps.put(m.get("package_name"), m));
        return apps;
    }

    private void install(String name, int flags) {
        var info = new PackageInfo();
        // The version name is set to the package name so that version_name can be checked against
        // it.
        info.packageName = info.versionName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void listsFilteredAppsOrNone() {
        // Before plugin.context is set, the reply is an empty list.
        assertTrue(run(true, true, true).isEmpty());
        plugin.context = RuntimeEnvironment.getApplication();
        install("user.app", 0);
        install("system.app", ApplicationInfo.FLAG_SYSTEM);
        // System apps are included and icons are off, so the FLAG_SYSTEM package is listed but
        // without an icon entry.
        var system = run(true, false, false).get("system.app");
        assertEquals("system.app", system.get("version_name"));
        assertEquals(true, system.get("system_app"));
        assertNull(system.get("app_icon"));
        assertNotNull(run(true, true, false).get("system.app").get("app_icon"));
        // With system off, the FLAG_SYSTEM package is left out.
        var user = run(false, false, false).keySet();
        assertTrue(user.contains("user.app") && !user.contains("system.app"));
        // MainActivity is a launcher
        var launchable = run(true, false, true).keySet();
        // Launchable keeps the package that has a launcher activity and drops user.app, which has
        // none.
        assertTrue(launchable.contains("com.lorlador") && !launchable.contains("user.app"));
    }
}
