package app.channel

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.edit
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils
import com.quataza.etherium.switch_up.ForegroundService
import com.lorlador.MainActivity
import com.service.BackWorker
import com.service.MyFirebaseMessagingService
import com.service.MyHomeWidgetBackgroundService
import com.service.ScheduleWorker
import app.state.AppStateStore
import androidx.core.content.ContextCompat
import app.receivers.ToastHelper
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

// One handler shared by several callers; [kind] selects what [target] holds and how calls are served.
class MethodCallDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : MethodChannel.MethodCallHandler, ViewUtils.ViewVisitor {

    // Matches when the view is an instance of one of the classes held in target.
    override fun run(view: View): Boolean = (target as Array<*>).any { (it as Class<*>).isInstance(view) }

    /**
     * kind 4, 5 and 6 each cast target to a different owner, and any other value treats target as
     * a ScheduleWorker, so a mismatched pair fails with ClassCastException here.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            4 -> { // BackWorker channel
                val svc = target as BackWorker
                when (call.method) {
                    "startForeground" -> {
                        // The argument must arrive as a Long. An Int payload throws before the
                        // permission check runs.
                        val id = call.arguments as Long
                        val ctx = svc.context
                        // Without overlay permission nothing is written or started; the call is
                        // still answered.
                        if (Settings.canDrawOverlays(ctx)) {
                            // The "1" flag is written before the service is started, so it is
                            // already set when ForegroundService comes up.
                            svc.saveAppData!!.edit { putString("is_stopped", "1") }
                            val intent = Intent(ctx, ForegroundService::class.java)
                            // The id is stored before the start request, so the value is in place
                            // by the time the service is launched.
                            AppStateStore.saveForegroundValue(ctx, id)
                            ContextCompat.startForegroundService(ctx, intent)
                            AppStateStore.setForegroundRunning(ctx, true)
                        }
                        result.success("Success")
                    }
                    "stopForeground" -> {
                        // This path mirrors startForeground. The flag is reset to "0" whether or
                        // not the service was running.
                        svc.saveAppData!!.edit { putString("is_stopped", "0") }
                        svc.context.stopService(Intent(svc.context, ForegroundService::class.java))
                        AppStateStore.setForegroundRunning(svc.context, false)
                        result.success("Success")
                    }
                    "getDiscourageCount" -> {
                        // Number of stored entries, trailing blank entries not counted.
                        val count = try {
                            // The preferences are loaded lazily here, because only this branch
                            // tolerates a null saveAppData. The start and stop branches use !! and
                            // throw instead.
                            if (svc.saveAppData == null) svc.saveAppData = svc.applicationContext.getSharedPreferences("save_app_data", Context.MODE_PRIVATE)
                            // A missing key yields "[]", which gives [""]; that entry is dropped,
                            // so the count is 0. "[a,b,]" gives a, b, "" and
                            // counts 2. Any exception reports 0.
                            svc.saveAppData!!.getString("app_data", "[]")!!
                                .replace("[", "").replace("]", "")
                                .split(",")
                                .dropLastWhile { it == "" }
                                .size
                        } catch (e: Exception) { Log.d("flutter", e.toString()); 0 }
                        result.success(count)
                    }
                    "isDiscourage", "isApproved" -> result.success(ForegroundService.instance != null)
                    "showToast" -> { MainActivity.instance; ToastHelper.showToast(svc.context, call.arguments as String) }
                }
            }
            // This branch differs from the others in that stop and start also touch workManager
            // using the "dopamine" tag.
            5 -> { // MyFirebaseMessagingService channel
                @Suppress("UNUSED_VARIABLE") val fr = MyFirebaseMessagingService.flutterEngine
                val svc = target as MyFirebaseMessagingService
                when (call.method) {
                    "startForeground" -> {
                        val id = call.arguments as Long
                        // Only the service launch depends on the overlay permission. The logging
                        // and the workManager calls below run either way.
                        if (Settings.canDrawOverlays(svc)) {
                            svc.saveAppData!!.edit { putString("is_stopped", "1") }
                            val intent = Intent(svc, ForegroundService::class.java)
                            AppStateStore.saveForegroundValue(svc, id)
                            ContextCompat.startForegroundService(svc, intent)
                            AppStateStore.setForegroundRunning(svc, true)
                        }
                        Log.d("Test", "requestWork")
                        // This is called with the same "dopamine" tag that the request built next
                        // carries, before that request is handed to enqueue.
                        svc.workManager.cancelAllWorkByTag("dopamine")
                        // A BackWorker request is built with a 2-hour interval, a second 2-hour
                        // value and the tag "dopamine".
                        svc.workManager.enqueue(PeriodicWorkRequest.Builder(BackWorker::class.java, 2L, TimeUnit.HOURS).setInitialDelay(2L, TimeUnit.HOURS).addTag("dopamine").build())
                        result.success("Success")
                    }
                    "stopForeground" -> {
                        svc.saveAppData!!.edit { putString("is_stopped", "0") }
                        svc.stopService(Intent(svc, ForegroundService::class.java))
                        AppStateStore.setForegroundRunning(svc, false)
                        Log.d("Test", "stopWork")
                        // Stopping calls cancelAllWorkByTag with the same tag that startForeground uses, with no
                        // permission check.
                        svc.workManager.cancelAllWorkByTag("dopamine")
                        result.success("Success")
                    }
                    "getDiscourageCount" -> {
                        // Number of stored entries, trailing blank entries not counted.
                        val count = try {
                            // This uses the same lazy load and the same counting rules as the
                            // BackWorker branch. An empty list or a missing key gives 0.
                            if (svc.saveAppData == null) svc.saveAppData = svc.applicationContext.getSharedPreferences("save_app_data", Context.MODE_PRIVATE)
                            svc.saveAppData!!.getString("app_data", "[]")!!
                                .replace("[", "").replace("]", "")
                                .split(",")
                                .dropLastWhile { it == "" }
                                .size
                        } catch (e: Exception) { Log.d("flutter", e.toString()); 0 }
                        result.success(count)
                    }
                    "isDiscourage", "isApproved" -> result.success(ForegroundService.instance != null)
                    "showToast" -> { MainActivity.instance; ToastHelper.showToast(svc, call.arguments as String) }
                }
            }
            // Unlike the other branches, this toast receives the service itself rather than
            // svc.context, while start and stop use svc.context.
            6 -> { // MyHomeWidgetBackgroundService channel
                @Suppress("UNUSED_VARIABLE") val fr = MyHomeWidgetBackgroundService.JOB_ID
                val svc = target as MyHomeWidgetBackgroundService
                when (call.method) {
                    "startForeground" -> {
                        val id = call.arguments as Long
                        // Without overlay permission the call is ignored, but still answered.
                        if (Settings.canDrawOverlays(svc.context)) {
                            svc.saveAppData!!.edit { putString("is_stopped", "1") }
                            val intent = Intent(svc.context, ForegroundService::class.java)
                            AppStateStore.saveForegroundValue(svc.context, id)
                            ContextCompat.startForegroundService(svc.context, intent)
                            AppStateStore.setForegroundRunning(svc.context, true)
                        }
                        result.success("Success")
                    }
                    "stopForeground" -> {
                        svc.saveAppData!!.edit { putString("is_stopped", "0") }
                        svc.context.stopService(Intent(svc.context, ForegroundService::class.java))
                        AppStateStore.setForegroundRunning(svc.context, false)
                        result.success("Success")
                    }
                    "getDiscourageCount" -> {
                        // Number of stored entries, trailing blank entries not counted.
                        val count = try {
                            // This has the same counting rules: a missing key or "[]" gives 0, and
                            // errors are logged and reported as 0.
                            if (svc.saveAppData == null) svc.saveAppData = svc.applicationContext.getSharedPreferences("save_app_data", Context.MODE_PRIVATE)
                            svc.saveAppData!!.getString("app_data", "[]")!!
                                .replace("[", "").replace("]", "")
                                .split(",")
                                .dropLastWhile { it == "" }
                                .size
                        } catch (e: Exception) { Log.d("flutter", e.toString()); 0 }
                        result.success(count)
                    }
                    "isDiscourage", "isApproved" -> result.success(ForegroundService.instance != null)
                    "showToast" -> { MainActivity.instance; ToastHelper.showToast(svc, call.arguments as String) }
                }
            }
            else -> { // ScheduleWorker channel
                // This branch is reached for every kind other than 4, 5 or 6.
                val svc = target as ScheduleWorker
                when (call.method) {
                    "startForeground" -> {
                        val id = call.arguments as Long
                        val ctx = svc.context
                        // Its behaviour matches the BackWorker branch. Without the permission
                        // nothing changes.
                        if (Settings.canDrawOverlays(ctx)) {
                            svc.saveAppData!!.edit { putString("is_stopped", "1") }
                            val intent = Intent(ctx, ForegroundService::class.java)
                            AppStateStore.saveForegroundValue(ctx, id)
                            ContextCompat.startForegroundService(ctx, intent)
                            AppStateStore.setForegroundRunning(ctx, true)
                        }
                        result.success("Success")
                    }
                    "stopForeground" -> {
                        svc.saveAppData!!.edit { putString("is_stopped", "0") }
                        svc.context.stopService(Intent(svc.context, ForegroundService::class.java))
                        AppStateStore.setForegroundRunning(svc.context, false)
                        result.success("Success")
                    }
                    "getDiscourageCount" -> {
                        // Number of stored entries, trailing blank entries not counted.
                        val count = try {
                            // The counting here matches the other branches, so a change to the
                            // format must be made in all four places.
                            if (svc.saveAppData == null) svc.saveAppData = svc.applicationContext.getSharedPreferences("save_app_data", Context.MODE_PRIVATE)
                            svc.saveAppData!!.getString("app_data", "[]")!!
                                .replace("[", "").replace("]", "")
                                .split(",")
                                .dropLastWhile { it == "" }
                                .size
                        } catch (e: Exception) { Log.d("flutter", e.toString()); 0 }
                        result.success(count)
                    }
                    "isDiscourage", "isApproved" -> result.success(ForegroundService.instance != null)
                    "showToast" -> { MainActivity.instance; ToastHelper.showToast(svc.context, call.arguments as String) }
                }
            }
        }
    }
}
