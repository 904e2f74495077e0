package app.transport

import D0.Z_2
import Q3.Q_2
import U.N
import Y5.g0_2
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.Display
import app.receivers.ToastHelper
import app.state.AppStateStore
import com.quataza.etherium.switch_up.ForegroundService
import com.lorlador.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageRegistrar
import com.service.BackWorker
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.tasks.d0_2
import app.tasks.h0
import org.json.JSONException
import org.json.JSONObject

// One callback object; [kind] selects which behaviour runs and [target] is the captured receiver.
class ChannelCallback(
    val target: Any?,
    val kind: Int,
) : a8.p_2,
    Continuation<Any?, Any?>,
    a8.c_2,
    p6.c_2,
    d1.m_2,
    a8.b_2,
    l3.b_2,
    i1.f_2,
    j4.f_2,
    q8.a_2 {

    override fun a(timeUs: Long): Long {
        val metadata = target as i1.u_2
        // Multiplies before dividing and clamps to 0..k-1; with timeUs = 2,500,000 and f = 1000
        // this gives 2500, and with k = 2000 it clamps to 1999.
        return G0.y_2.k(timeUs * metadata.f / 1000000L, 0L, metadata.k - 1L)
    }

    @Throws(IOException::class)
    fun send(
        request: Any?,
    ): Q_2 {
        val httpRequest = request as b3.b_2
        val backend = target as b3.c_2
        val url = httpRequest.a
        val requestTag = H2.f_2.w("CctTransportBackend")
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = httpRequest.a.openConnection() as HttpURLConnection
        // Connecting may take up to 30 seconds; the read timeout comes from backend.g_2.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g_2
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 reaches the status check below and is
        // returned with its Location for the caller to act on.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey: String? = httpRequest.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The output and gzip streams are closed before responseCode is read, so the gzip
            // trailer is written and the request body is complete before the response is awaited.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val encoder = backend.a
                    val body = httpRequest.b
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val config = encoder.a as z6.c_2
                    val jsonWriter = z6.d_2(writer, config.a, config.b, config.c, config.d)
                    jsonWriter.f(body)
                    jsonWriter.h()
                    jsonWriter.b.flush()
                }
            }
        } catch (e: ConnectException) {
            H2.f_2.q(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            // Connect and DNS failures become a status of 500, and encoding or other I/O failures
            // become 400, with no redirect and a delay of 0.
            return Q_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            H2.f_2.q(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return Q_2(500, null, 0L)
        } catch (e: x6.b_2) {
            H2.f_2.q(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return Q_2(400, null, 0L)
        } catch (e: IOException) {
            H2.f_2.q(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return Q_2(400, null, 0L)
        }

        val responseCode = connection.responseCode
        val statusTag = H2.f_2.w("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        H2.f_2.o(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        H2.f_2.o(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        if (
            responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
            responseCode == 307
        ) {
            // A missing Location header makes URL() throw MalformedURLException, which leaves send
            // as an IOException instead of a result.
            val headerField = connection.getHeaderField("Location")
            return Q_2(responseCode, URL(headerField), 0L)
        }

        // For any status other than 200 or a redirect, no body is read and the next-request delay
        // is 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return Q_2(responseCode, null, 0L)
        }

        connection.inputStream.use { inputStream ->
            val isGzip = "gzip" == connection.getHeaderField("Content-Encoding")
            val maybeGzipInputStream: InputStream = if (isGzip) GZIPInputStream(inputStream) else inputStream
            maybeGzipInputStream.use { safeInputStream ->
                val reader = BufferedReader(InputStreamReader(safeInputStream))
                val nextRequestMillis = c3.m_2.a(reader).a
                return Q_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    override fun c(rendererIndex: Int, trackGroup: Z_2, formatSupport: IntArray): g0_2 {
        val builder = Y5.K_2.p()
        // One entry per track in the group, so formatSupport must hold at least trackGroup.a
        // values.
        for (trackIndex in 0 until trackGroup.a) {
            val support = formatSupport[trackIndex]
            val parameters = target as d1.j_2
            builder.a(d1.g(rendererIndex, trackGroup, trackIndex, parameters, support))
        }
        return builder.h()
    }

    override fun d(future: c6.p_2) {
        val callback = target as f8.q_2

        try {
            callback.a(future.get() as Void?)
        } catch (e: ExecutionException) {
            // The cause, and so its message, may be null; the error is still reported.
            val cause = e.cause
            callback.c(q8.g("exception", cause?.message))
        } catch (e: InterruptedException) {
            callback.c(q8.g("exception", e.message))
            // The interrupt flag is restored so code further up the thread still sees the
            // interrupt.
            Thread.currentThread().interrupt()
        }
    }

    override fun e(): Any? {
        when (kind) {
            11 -> {
                val store = target as k3.h_2
                g3.a_2.e
                val metricsBuilder = H2.n_2()
                metricsBuilder.a = null
                metricsBuilder.b = ArrayList<Any?>()
                metricsBuilder.c = null
                metricsBuilder.d = ""
                val droppedEvents = HashMap<Any?, Any?>()
                val database = store.a()
                // The dropped-event read runs inside a transaction and returns only after it is
                // marked successful.
                database.beginTransaction()
                try {
                    val metrics = k3.h_2.p(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        C6.F_2(store, droppedEvents, metricsBuilder, 7),
                    ) as g3.a_2
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }

            12 -> {
                val store = target as k3.h_2
                // The cutoff is now minus the retention in store.d.d; with t() = 1,000,000 and d =
                // 600,000, rows with timestamp_ms below 400,000 are dropped.
                val cutoff = store.b.t() - store.d.d
                val database = store.a()
                database.beginTransaction()
                try {
                    val selectionArgs = arrayOf(cutoff.toString())
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs,
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)

                            store.f(count, g3.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    }
                    // The same selectionArgs are reused so the count query and the delete use the
                    // same cutoff; the returned value is the number of deleted rows.
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }

            13 -> {
                val store = (target as j3.i_2).i as k3.h_2
                val database = store.a()
                database.beginTransaction()
                try {
                    // Clearing the dropped counters and stamping the upload time share one
                    // transaction, so either both happen or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.t(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val uploader = target as j3.j_2
                for (event in (uploader.b as k3.h_2).c(c1.b_2(27)) as Iterable<d3.i_2>) {
                    uploader.c.a(event, 1, false)
                }
                return null
            }
        }
    }

    override fun f(container: u4.p_2): Any? = StorageRegistrar.a(target as StorageRegistrar, container)

    fun commitContent(
        inputContentInfo: S0.b_2,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var opts = bundle
        // On API 25 and later, flag bit 1 asks for read permission on the content first; if that
        // fails, nothing is committed and false is returned.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.b as Z.g).i()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.b as Z.g).o() as Parcelable?
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val contentInfo = inputContentInfo.b as Z.g
        val clip = ClipData(
            contentInfo.description,
            ClipData.Item(contentInfo.e()),
        )

        val builder: U.c_2
        // API 31 and later use S0.b_2; older versions fill the legacy builder's fields directly,
        // both with source 2.
        if (sdk >= 31) {
            builder = S0.b_2(clip, 2)
        } else {
            val legacyBuilder = U.d_2()
            builder = legacyBuilder
            legacyBuilder.b = clip
            legacyBuilder.c = 2
        }

        builder.i(contentInfo.j())
        builder.e(opts)

        val payload = builder.d()
        // Returns true only when N.f returns null.
        return N.f(target as p.p_2, payload) == null
    }

    fun updateRefreshRate(display: Display?) {
        val helper = target as g1.r_2
        if (display != null) {
            // At 60 Hz the period is 16,666,666 ns, and j is 80% of it, 13,333,332 ns.
            val refreshPeriodNs = (1E9 / display.refreshRate).toLong()
            helper.i = refreshPeriodNs
            helper.j = refreshPeriodNs * 80L / 100L
            return
        }

        j4.a_2.L("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display, both values are set to the same sentinel, Long.MIN_VALUE + 1.
        helper.i = -9223372036854775807L
        helper.j = -9223372036854775807L
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            18 -> (listener as h0).F(target as o3.Q_2)
            19 -> (listener as h0).A(target as q3.d_2)
            20 -> (listener as h0).y(target as X3.c_2)
            21 -> (listener as h0).F((target as o3.s_2).a.p0)
            22 -> (listener as h0).u(target as G3.c_2)
            23 -> (listener as h0).z(target as o3.i_2)
            24 -> (listener as p3.g).v = (target as Q3.y_2).a
            25 -> (listener as p3.g).n = target as d0_2
            else -> {
                // Both counters are added to the running totals rather than replacing them.
                val analytics = listener as p3.g
                val counters = target as K0.e_2
                analytics.x += counters.h
                analytics.y += counters.f
            }
        }
    }

    override fun onMethodCall(
        call: a8.o_2,
        result: a8.q_2,
    ) {
        val activity = target as MainActivity
        val methodResult = result as Z7.g
        // The result is kept on the activity so permission requests can complete it later from the
        // activity result.
        activity.pendingResult = methodResult
        val method = call.a
        val args: Any? = call.b

        if (method == "addToLockedApps") {
            val map = args as HashMap<String, Any>
            val argsLine = "$map ----- ARGS"
            println(argsLine)

            Log.d("Test", "addRemoveToLockedApps: start")
            // The locked list is rebuilt from scratch; requested packages that are not installed
            // are dropped silently.
            activity.lockedApps = ArrayList()
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            var status = "Success"
            val appList = map["app_list"] as ArrayList<Map<String, Any?>>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            // An empty list is rejected only while encourageTime is still in the future; otherwise
            // an empty list clears the locked apps.
            if (!isEncouraging || !appList.isEmpty()) {
                for (app in appList) {
                    val size = activity.installedApps!!.size
                    var i = 0
                    while (true) {
                        if (i >= size) {
                            break
                        } else {
                            if (
                                activity.installedApps!![i].packageName.toString() == app["package_name"].toString()
                            ) {
                                activity.lockedApps.add(activity.installedApps!![i])
                                break
                            }
                            i++
                        }
                    }
                }

                val packageNames: ArrayList<String> = ArrayList()
                val lockedApps = activity.lockedApps
                for (appInfo in lockedApps) {
                    packageNames.add(appInfo.packageName)
                }

                val sharedPreferences = activity.saveAppData!!
                val edit = sharedPreferences.edit()
                edit.remove("app_data")
                // The list is stored in toString() form, for example "[a.b, c.d]", not as JSON.
                edit.putString("app_data", packageNames.toString())
                edit.apply()
                // The foreground service is started only when encourageTime has not passed yet.
                if (isEncouraging) {
                    activity.startForeground(encourageTime)
                }
            } else {
                activity.methodChannel!!.invokeMethod("showToast", "cannot_detox_with_empty_app", null)
                status = "Empty"
            }

            methodResult.a(status)
        } else if (method == "addToLockedApp") {
            val map = args as HashMap<String, Any>
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            Log.d("Test", "addToLockedApp: 1")
            val app = map["app"] as Map<String, Any?>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            Log.d("Test", "addToLockedApp: 2")
            val size = activity.installedApps!!.size
            var j = 0
            // Nothing is added when the package is not installed, but the list is still saved and
            // "Success" returned.
            while (j < size) {
                if (
                    activity.installedApps!![j].packageName.toString() == app["package_name"].toString()
                ) {
                    // A package already in lockedApps is not added twice.
                    var alreadyLocked = false
                    val iterator = activity.lockedApps.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        if (iterator.next().packageName.toString() == app["package_name"].toString()) {
                            alreadyLocked = true
                            break
                        }
                    }
                    if (!alreadyLocked) {
                        activity.lockedApps.add(activity.installedApps!![j])
                    }
                    break
                } else {
                    j++
                }
            }
            Log.d("Test", "addToLockedApp: 3")
            val packageNames: ArrayList<String> = ArrayList()
            val lockedApps = activity.lockedApps
            for (appInfo in lockedApps) {
                packageNames.add(appInfo.packageName)
            }
            Log.d("Test", "addToLockedApp: 4")
            val sharedPreferences = activity.saveAppData!!
            val edit = sharedPreferences.edit()
            edit.remove("app_data")
            edit.putString("app_data", packageNames.toString())
            edit.apply()
            Log.d("Test", "addToLockedApp: 5")
            if (isEncouraging) {
                Log.d("Test", "addLockedApp: 6")
                activity.startForeground(encourageTime)
            }
            methodResult.a("Success")
        } else if (method == "removeToLockedApp") {
            val map = args as HashMap<String, Any>
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            Log.d("Test", "removeToLockedApp: appInfo")
            val app = map["app"] as Map<String, Any?>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            val size = activity.installedApps!!.size
            var k = 0
            // Removal happens only when the package is still installed; an entry for an
            // uninstalled package stays in the list.
            while (k < size) {
                if (
                    activity.installedApps!![k].packageName.toString() == app["package_name"].toString()
                ) {
                    val lockedApps = activity.lockedApps
                    lockedApps.removeAll { it.packageName.toString() == app["package_name"].toString() }
                    break
                }
                k++
            }
            val packageNames: ArrayList<String> = ArrayList()
            val lockedApps = activity.lockedApps
            for (appInfo in lockedApps) {
                packageNames.add(appInfo.packageName)
            }
            val sharedPreferences = activity.saveAppData!!
            val edit = sharedPreferences.edit()
            edit.remove("app_data")
            edit.putString("app_data", packageNames.toString())
            edit.apply()
            if (isEncouraging) {
                activity.startForeground(encourageTime)
            }
            methodResult.a("Success")
        } else if (method == "checkUsagePermission") {
            methodResult.a(activity.hasUsageStatsPermission())
        } else if (method == "checkOverlayPermission") {
            methodResult.a(Settings.canDrawOverlays(activity))
        } else {
            // showToast, setReserveList, updateReserve and names matching no branch never call
            // methodResult.
            val isStart = method == "startForeground"
            val workManager = activity.workManager
            if (isStart) {
                val until = args as Long
                activity.startForeground(until)
                Log.d("Test", "requestWork")
                workManager.A0("dopamine")
                workManager.L(
                    y2.z_2(BackWorker::class.java, 2L, TimeUnit.HOURS)
                        .m(2L, TimeUnit.HOURS)
                        .b("dopamine")
                        .d() as y2.A_2,
                )
                methodResult.a("Success")
            } else if (method == "stopForeground") {
                val sharedPreferences = activity.saveAppData!!
                val edit = sharedPreferences.edit()
                edit.putString("is_stopped", "0")
                edit.apply()
                val intent = Intent(activity, ForegroundService::class.java)
                activity.stopService(intent)
                AppStateStore.setEnabled(activity, false)
                Log.d("Test", "stopWork")
                workManager.A0("dopamine")
                methodResult.a("Success")
            } else if (method == "askOverlayPermission") {
                if (!Settings.canDrawOverlays(activity)) {
                    // When already granted, the pending result is completed at once; otherwise it
                    // is completed later under request code 1234.
                    activity.startActivityForResult(
                        Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.packageName),
                        ),
                        1234,
                    )
                } else {
                    activity.pendingResult?.a(true)
                }
            } else if (method == "askUsageStatsPermission") {
                if (!activity.hasUsageStatsPermission()) {
                    try {
                        activity.startActivityForResult(
                            Intent(
                                "android.settings.USAGE_ACCESS_SETTINGS",
                                Uri.parse("package:" + activity.packageName),
                            ),
                            1235,
                        )
                    } catch (e: Exception) {
                        // If the package-specific settings screen cannot be opened, the general
                        // usage access screen is opened instead.
                        activity.startActivityForResult(
                            Intent("android.settings.USAGE_ACCESS_SETTINGS"),
                            1235,
                        )
                    }
                } else {
                    activity.pendingResult?.a(true)
                }
            } else if (method == "askNotificationPermission") {
                if (!androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    activity.startActivityForResult(intent, 1236)
                } else {
                    activity.pendingResult?.a(true)
                }
            } else if (method == "getDiscourageInfo") {
                val resultString =
                    if (Locale.getDefault().language == "ko") {
                        "앱 ${activity.lockedApps.size}개"
                    } else if (activity.lockedApps.size > 1) {
                        activity.lockedApps.size.toString() + " apps"
                    } else {
                        activity.lockedApps.size.toString() + " app"
                    }
                methodResult.a(resultString)
            } else if (method == "getDiscourageCount") {
                methodResult.a(activity.lockedApps.size)
            } else if (method == "getDiscourageAppIds") {
                val appIds: ArrayList<String> = ArrayList()
                val size = activity.lockedApps.size
                for (i in 0 until size) {
                    appIds.add(activity.lockedApps[i].packageName)
                }
                methodResult.a(appIds)
            } else if (method == "isDiscourage") {
                // isDiscourage and isApproved both report whether ForegroundService.instance is
                // set.
                methodResult.a(ForegroundService.instance != null)
            } else if (method == "isApproved") {
                methodResult.a(ForegroundService.instance != null)
            } else if (method == "showToast") {
                ToastHelper.show(activity, args as String)
            } else if (method == "getReserveList") {
                val sharedPreferences = activity.getSharedPreferences("main", 0)
                val savedJson = sharedPreferences.getString("reserveList", "")
                val savedList =
                    (Gson().fromJson(
                        savedJson,
                        List::class.java
                    )) as List<*>?

                val reserveList: List<*> = savedList ?: ArrayList<String>()

                for (entry in reserveList) {
                    val json = entry as String?
                    try {
                        val reserve =
                            (Gson().fromJson(
                                json,
                                AppStateStore::class.java
                            ))
                        if (reserve != null) {
                            throw ClassCastException()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val preferences = activity.getSharedPreferences("main", 0)
                val edit = preferences.edit()
                edit.putString(
                    "reserveList",
                    Gson().toJson(reserveList)
                )
                // commit() writes synchronously, so the list is stored before the result is
                // returned.
                edit.commit()

                methodResult.a(reserveList)
            } else if (method == "setReserveList") {
                val entries = args as MutableList<String>

                Log.d("flutter", "stopAllWork")
                // All scheduled work is cancelled before the new list is stored.
                val cancelAll = I2.d_2(workManager)
                (workManager.d as X6.x_2).b(cancelAll)

                for (entry in entries) {
                    // Every entry ends in an exception that is only logged.
                    try {
                        val reserve =
                            (Gson().fromJson(
                                entry,
                                AppStateStore::class.java
                            ))
                        if (reserve != null) {
                            throw ClassCastException()
                        }
                        throw NullPointerException("reserveVo")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val preferences = activity.getSharedPreferences("main", 0)
                val edit = preferences.edit()
                edit.putString(
                    "reserveList",
                    Gson().toJson(entries)
                )
                edit.commit()
            } else if (method == "updateReserve") {
                try {
                    val json = args as String
                    if (Gson().fromJson(json, AppStateStore::class.java) != null) {
                        throw ClassCastException()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun q(reply: Any?) {
        when (kind) {
            5 -> {
                // handled stays false when the reply is null or cannot be read, and the handler is
                // told in both cases.
                var handled = false
                if (reply != null) {
                    try {
                        handled = (reply as JSONObject).getBoolean("handled")
                    } catch (jsonException: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $jsonException")
                    }
                }

                ((target as B3.k).b as O2.C_2).f(handled)
            }

            28 -> {
                val callback = target as p5.z_2
                // A list reply with more than one element is reported as an error built from its
                // entries; a single-element list is ignored.
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.c(
                            r8.b_2(
                                reply[0] as String?,
                                reply[1] as String?,
                                reply[2] as String?,
                            )
                        )
                    }
                } else {
                    // A reply that is not a list, including null, is reported as a channel error
                    // naming this method.
                    callback.c(
                        g7.C_2.i("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected")
                    )
                }
            }

            else -> {
                val callback = target as app.events.A_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.a(
                            r8.b_2(
                                reply[0] as String?,
                                reply[1] as String?,
                                reply[2] as String?,
                            )
                        )
                    }
                } else {
                    callback.a(
                        g7.C_2.i("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated")
                    )
                }
            }
        }
    }

    override fun r(
        message: Any?,
        reply: H2.c_2?,
    ) {
        val wrapped = ArrayList<Any?>()
        val arguments = message as ArrayList<*>
        // The message holds the resolver id, an inline assertion and an assertion id, in that
        // order.
        val resolverId = arguments[0] as String?
        val assertion = arguments[1] as f8.J_2?
        val assertionId = arguments[2] as String?
        val callback = f8.o_2(wrapped, reply, 14)
        val resolver = f8.k.c[resolverId] as o6.h_2?
        if (resolver == null) {
            callback.b(a.a_2.p(Exception("Resolver not found")))
        } else {
            // An inline assertion is built into a credential; without one, the assertion is looked
            // up by its id.
            val multiFactorAssertion: n6.t_2? =
                if (assertion != null) {
                    val credential = n6.v.v(assertion.a, assertion.b)
                    n6.y_2(credential)
                } else {
                    f8.k.d[assertionId] as n6.t_2?
                }
            val auth = FirebaseAuth.getInstance(e6.h_2.f(resolver.c))
            com.google.android.gms.common.internal.I_2.i(multiFactorAssertion)
            val session = resolver.b
            com.google.android.gms.common.internal.I_2.i(session)
            val resolverInfo = resolver.e
            val task =
                if (multiFactorAssertion is n6.y_2) {
                    val sessionId = session.b
                    com.google.android.gms.common.internal.I_2.e(sessionId)
                    auth.e.zza(auth.a, resolverInfo, multiFactorAssertion, sessionId, n6.h_2(auth))
                } else {
                    // Only the n6.y_2 and n6.B_2 assertion types are accepted; any other type
                    // throws IllegalArgumentException.
                    if (multiFactorAssertion !is n6.B_2) {
                        throw IllegalArgumentException(
                            "multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion."
                        )
                    }
                    val sessionId = session.b
                    com.google.android.gms.common.internal.I_2.e(sessionId)
                    // Only the n6.B_2 path passes the tenant id.
                    val tenantId = auth.k
                    auth.e.zza(auth.a, resolverInfo, multiFactorAssertion, sessionId, tenantId, n6.h_2(auth))
                }
            task.continueWithTask(o6.b_2(resolver, 2))
                .addOnCompleteListener(X6.F_2(callback, 22))
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A null result is treated as the service being unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // registration_id is checked before unregistered, and both before error, so a token wins
        // over an error in the same bundle.
        val token1 = result.getString("registration_id")
        if (token1 != null) {
            return token1
        }

        val token2 = result.getString("unregistered")
        if (token2 != null) {
            return token2
        }

        val error = result.getString("error")
        // "RST" maps to INSTANCE_ID_RESET; any other error text is passed through as the message.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }

        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the three keys is logged and treated as the service being
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Only mediaLoadData is kept, with kind 24, which invoke uses to copy its field a into the
     * listener.
     */
    constructor(
        eventTime: p3.a_2?,
        loadEventInfo: Q3.t_2?,
        mediaLoadData: Q3.y_2?,
        error: IOException?,
        wasCanceled: Boolean,
    ) : this(mediaLoadData, 24)

    /**
     * eventTime is discarded; only target and kind are kept.
     */
    constructor(eventTime: p3.a_2?, target: Any?, kind: Int) : this(target, kind)
}
