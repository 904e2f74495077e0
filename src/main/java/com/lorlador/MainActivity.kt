/*
 * Hosts the Flutter UI and connects it to native Android features over the "flutter.native/helper"
 * method channel. onCreate installs a splash screen, stores itself in the static instance, opens
 * the "save_app_data" preferences and creates the channel with a ChannelCallback handler.
 * handleIntent runs for the launch intent and for each later one from onNewIntent, forwarding the
 * "uid" extra to Dart. onActivityResult re-checks overlay, usage-stats or notification permission
 * by request code and sends the outcome back through the channel. startForeground starts
 * ForegroundService only when overlay permission is granted, and onDestroy clears instance and
 * methodChannel so later channel calls do nothing.
 */
package com.lorlador

import bridge.ActivityBridge
import app.state.AppStateStore
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import io.flutter.embedding.android.FlutterActivity
import androidx.core.splashscreen.SplashScreen
import io.flutter.embedding.engine.FlutterEngine
import app.transport.ChannelCallback
import android.app.AppOpsManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.content.edit
import com.quataza.etherium.switch_up.ForegroundService
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import androidx.work.impl.WorkManagerImpl

class MainActivity : FlutterActivity() {
    @JvmField
    var lockedApps: MutableList<android.content.pm.ApplicationInfo> = ArrayList()
    var installedApps: List<android.content.pm.ApplicationInfo>? = null
    var pendingResult: MethodChannel.Result? = null
    var pendingList = ArrayList<String>()
    @JvmField
    var saveAppData: SharedPreferences? = null
    var pluginChannel: MethodChannel.Result? = null
    @JvmField
    var methodChannel: MethodChannel? = null
    val CHANNEL = "flutter.native/helper"

    val workManager: WorkManagerImpl = WorkManagerImpl.create(this)

    companion object {
        // Set in onCreate and cleared in onDestroy, so it is null whenever no activity object is
        // alive.
        @JvmField var instance: MainActivity? = null
        @JvmField var toast: Toast? = null
    }

    /**
     * Sends nothing if the channel does not exist yet or "uid" is missing or empty, and ignores
     * any type other than "2000" and "3000". For example, uid "abc" with no type extra falls back
     * to "2000" and becomes launchHistoryView("abc"). The result callback is null, so no reply
     * from Dart is awaited.
     */
    fun handleIntent(intent: Intent) {
        val launchView = intent.getStringExtra("uid") ?: ""
        val type = intent.getStringExtra("type") ?: "2000" // 2000 - history, 3000 - note
        Log.d("Test", "handleIntent uid: ${launchView}")
        if (methodChannel != null && launchView.isNotEmpty()) {
            when (type) {
                "2000" -> methodChannel?.invokeMethod("launchHistoryView", launchView, null)
                "3000" -> methodChannel?.invokeMethod("launchNoteView", launchView, null)
            }
        }
    }

    /**
     * Asks AppOpsManager about the usage-stats operation for this app's own uid. Any mode other
     * than MODE_ALLOWED, MODE_DEFAULT included, counts as not granted, and a failed lookup of the
     * own package also gives false.
     */
    fun hasUsageStatsPermission(): Boolean {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode =
                appOpsManager.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("Test", "isAccessGranted error: $e")
            false
        }
    }

    /**
     * Does nothing without overlay permission. The end time is saved before the service is
     * started, and the running flag is set only after startForegroundService returns.
     * saveAppData!! needs onCreate to have run first.
     */
    fun startForeground(untilTime: Long) {
        if (Settings.canDrawOverlays(this@MainActivity)) {
            saveAppData!!.edit { putString("is_stopped", "1") }
            val serviceIntent = Intent(this@MainActivity, ForegroundService::class.java)
            AppStateStore.saveUntilTime(this@MainActivity, untilTime)
            ContextCompat.startForegroundService(this@MainActivity, serviceIntent)
            AppStateStore.setServiceRunning(this@MainActivity, true)
        }
    }

    /**
     * resultCode is ignored: each known request code re-queries the live permission state and
     * sends that boolean to Dart. Unknown codes send nothing, and any exception is logged and
     * swallowed, so Dart then gets no result call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                1234 -> {
                    if (!Settings.canDrawOverlays(this@MainActivity)) {
                        Log.d("Test", "not_ok")
                        methodChannel?.invokeMethod("askOverlayPermissionResult", false, null)
                    } else {
                        Log.d("Test", "ok")
                        methodChannel?.invokeMethod("askOverlayPermissionResult", true, null)
                    }
                }
                1235 -> {
                    if (!hasUsageStatsPermission()) {
                        Log.d("Test", "not_ok")
                        methodChannel?.invokeMethod("askUsageStatsPermissionResult", false, null)
                    } else {
                        Log.d("Test", "ok")
                        methodChannel?.invokeMethod("askUsageStatsPermissionResult", true, null)
                    }
                }
                1236 -> {
                     if (!NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()) {
                        Log.d("Test", "not_ok")
                        methodChannel?.invokeMethod("askNotificationPermissionResult", false, null)
                    } else {
                        Log.d("Test", "ok")
                        methodChannel?.invokeMethod("askNotificationPermissionResult", true, null)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("Test", "error56513: $e")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("Test", "MainActivity onCreate")

		(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			SplashScreen.Impl31(this)
		else
			ActivityBridge(this, 0x0016)).install()

        instance = this
        saveAppData = applicationContext.getSharedPreferences("save_app_data", MODE_PRIVATE)
        // Plugins are registered with a newly constructed FlutterEngine, not with the delegate's
        // engine that the channel below uses.
        GeneratedPluginRegistrant.registerWith(FlutterEngine(this, null))

        // The !! requires the delegate to already hold an engine, which it does once
        // super.onCreate has returned.
        methodChannel = MethodChannel(delegate.flutterEngine!!.dartExecutor.binaryMessenger as ActivityBridge, CHANNEL).apply {
            setCallHandler(ChannelCallback(this@MainActivity, 1))
        }

        // Runs after the channel exists; earlier, handleIntent would drop the launch extras.
        handleIntent(intent)
    }

    override fun onDestroy() {
        instance = null
        methodChannel = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
