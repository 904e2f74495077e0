/*
 * Lists installed packages on a worker thread and delivers the list on the main thread. run reads
 * the owner's context, filters packages by the system-app and launchable settings, and turns each
 * kept package into an entry through DeviceAppsPlugin.buildAppInfo. It then posts a MainThreadPost
 * carrying the callback and the list to the main looper.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import dispatch.MainThreadPost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstalledAppsTask implements Runnable {
 public final ConsentCallback callback;
 public final boolean fetchDetails;
 public final boolean includeSystemApps;
 public final boolean onlyLaunchable;
 public final DeviceAppsPlugin owner;

 public InstalledAppsTask(DeviceAppsPlugin owner, boolean includeSystemApps, boolean fetchDetails, boolean onlyLaunchable, ConsentCallback callback) {
    this.owner = owner;
    this.includeSystemApps = includeSystemApps;
    this.fetchDetails = fetchDetails;
    this.onlyLaunchable = onlyLaunchable;
    this.callback = callback;
 }

 @Override
 public final void run() {
    ArrayList arrayList;
    Context context = this.owner.context;
    // Without a context, an empty list is still posted, so the caller gets a reply instead of
    // waiting forever.
    if (context == null) {
       Log.e("DEVICE_APPS", "Context is null");
       arrayList = new ArrayList(0);
     } else {
       PackageManager packageManager = context.getPackageManager();
       List installedPackages = packageManager.getInstalledPackages(0);
       // The size is only an upper bound on capacity, since filtering may drop packages.
       arrayList = new ArrayList(installedPackages.size());
       Iterator it = installedPackages.iterator();
       while (it.hasNext()) {
          // A package is kept when system apps are included or it has neither system flag. After
          // that it must also pass the launchable check.
          PackageInfo packageInfo = (PackageInfo) it.next();
          // 0x81: system app or updated system app
          if (includeSystemApps || (packageInfo.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
             // A launch intent is looked up only when onlyLaunchable is set. Packages with no
             // launch intent are then skipped.
             if (!onlyLaunchable || packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) {
                arrayList.add(DeviceAppsPlugin.buildAppInfo(packageManager, packageInfo, packageInfo.applicationInfo, this.fetchDetails));
             }
          }
       }
    }
    MainThreadPost post = new MainThreadPost(8, this.callback, arrayList);
    // A Handler bound to the main Looper moves delivery of the result from this worker thread onto
    // the main thread.
    new Handler(Looper.getMainLooper()).post(post);
 }
}
