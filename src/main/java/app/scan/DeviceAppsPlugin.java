/*
 * Builds one map for an installed app with its label, package name, version code and name, and
 * system flag, plus a Base64 PNG icon when fetchDetails is true.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Device apps plugin: builds the map sent to Flutter for each installed app.
 */
public final class DeviceAppsPlugin {
    public Context context;

    public static Map<String, Object> buildAppInfo(PackageManager packageManager, PackageInfo packageInfo, ApplicationInfo applicationInfo, boolean fetchDetails) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", applicationInfo.loadLabel(packageManager).toString());
        map.put("package_name", packageInfo.packageName);
        // getLongVersionCode() exists from API 28 and carries the major version in the high 32
        // bits.
        map.put("version_code", packageInfo.getLongVersionCode());
        map.put("version_name", packageInfo.versionName);
        // True only when the FLAG_SYSTEM bit is set in the app's flags.
        map.put("system_app", (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        if (fetchDetails) {
            Drawable icon = applicationInfo.loadIcon(packageManager);
            // The bitmap takes the icon's intrinsic size, so a drawable that reports -1 or 0 for
            // either side makes createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 is ignored; NO_WRAP keeps the Base64 text on
            // one line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            map.put("app_icon", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        }
        return map;
    }
}
