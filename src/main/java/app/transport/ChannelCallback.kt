/*
 * Bundles many unrelated callback roles into one class, each reached through the interface method
 * its caller invokes. The roles cover FLAC seek-time conversion, a gzip JSON POST for a transport
 * backend, SQLite event-store upkeep, media3 listener dispatch, IME content commits, a Flutter
 * method-channel handler for a locked-apps list, a Firebase multi-factor sign-in step and the
 * parsing of a messaging token reply. The only shared state is the immutable pair target and kind.
 * Most methods cast target to the one type they need, so an instance must be built with a matching
 * target or that cast throws ClassCastException. execute, invoke and reply further branch on kind,
 * and any kind not listed falls into their final else branch.
 */
package app.transport

import Y5.g0_2
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.ContentInfo
import android.view.Display
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import app.receivers.ToastHelper
import app.state.AppStateStore
import com.quataza.etherium.switch_up.ForegroundService
import com.lorlador.MainActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.CursorReader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.StoreQuery
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorAssertion
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorAssertion
import com.google.firebase.auth.ResolverContinuation
import com.google.firebase.auth.SignInCallback
import com.google.firebase.auth.TotpMultiFactorAssertion
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext
import com.google.firebase.storage.StorageRegistrar
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPluginException
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.PigeonPhoneMultiFactorAssertion
import io.flutter.plugins.firebase.auth.PigeonReplyResult
import io.flutter.plugins.firebase.auth.TaskCompletionListener
import com.service.BackWorker
import com.google.gson.Gson
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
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
import org.json.JSONException
import org.json.JSONObject

// One callback object; [kind] selects which behaviour runs and [target] is the captured receiver.
class ChannelCallback(
    val target: Any?,
    val kind: Int,
) : MethodChannel.MethodCallHandler,
    Continuation<Any?, Any?>,
    BasicMessageChannel.Reply,
    ComponentFactory,
    DefaultTrackSelector.TrackInfo.Factory,
    BasicMessageChannel.MessageHandler,
    SynchronizationGuard.CriticalSection,
    BinarySearchSeeker.SeekTimestampConverter,
    ListenerSet.Event,
    q8.a_2 {

    /**
     * Serves BinarySearchSeeker and needs a FlacStreamMetadata target. The seeker compares sample
     * numbers, so a seek position in microseconds is turned into a sample index inside the stream.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Multiplies before dividing and clamps to 0..totalSamples-1; with timeUs = 2,500,000 and
        // sampleRate = 1000 this gives 2500, and with totalSamples = 2000 it clamps to 1999.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Posts one gzip-compressed JSON body and turns the outcome into an HttpResponse of status,
     * optional redirect URL and wait time. Failures while connecting or writing come back as 500
     * or 400 responses rather than exceptions. IOException can still escape later, while the
     * status is read or the response body is parsed.
     */
    @Throws(IOException::class)
    fun send(
        httpRequest: CctTransportBackend.HttpRequest,
    ): CctTransportBackend.HttpResponse {
        val backend = target as CctTransportBackend
        val url = httpRequest.url
        // The tag is looked up before logging so that the INFO check and the log call use the same
        // name.
        val requestTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connecting may take up to 30 seconds; the read timeout comes from backend.readTimeout.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically. A 3xx status therefore reaches the branch
        // below, which hands the Location back to the caller instead of re-posting the body.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body really is gzip JSON, because it is written through a GZIPOutputStream below.
        // Accept-Encoding lets the server compress its reply, which the read path only unwraps
        // when the server says so.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when the request carries one. A null key leaves the
        // header out entirely.
        val apiKey: String? = httpRequest.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream before the connection's output stream.
            // Closing GZIPOutputStream writes the gzip trailer, and the whole block must finish
            // before responseCode is read, or the server would get a truncated body.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    val encoderBuilder = backend.dataEncoder.builder
                    // The context reuses the backend encoder's object encoders, value encoders,
                    // fallback and null handling. The request body is therefore serialised exactly
                    // as the backend's own encoder would do it.
                    val encoderContext = JsonValueObjectEncoderContext(
                        writer,
                        encoderBuilder.objectEncoders,
                        encoderBuilder.valueEncoders,
                        encoderBuilder.fallbackEncoder,
                        encoderBuilder.ignoreNullValues,
                    )
                    encoderContext.add(httpRequest.requestBody)
                    // close finishes the JSON document. The flush then pushes the buffered
                    // characters into the gzip stream while it is still open, which matters
                    // because use closes that stream right after.
                    encoderContext.close()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // A refused connection or an unknown host is reported as a synthetic 500, with no
            // redirect URL and a wait of 0, so the caller can treat it as a server-side failure.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            // Failing to serialise the request body is reported as a 400, with no redirect and no
            // wait.
            return CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        } catch (e: IOException) {
            // The catch order matters here. ConnectException and UnknownHostException are
            // IOException subclasses, so they must be caught above this line; otherwise they would
            // be reported as 400 instead of 500.
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
        }

        // Reading the status blocks until the server answers or the read timeout passes. An
        // IOException at this point is not caught and propagates to the caller.
        val responseCode = connection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // Only 301, 302 and 307 are handed back as redirects, together with the Location header
        // parsed as a URL. Any other 3xx falls into the non-200 branch.
        if (
            responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
            responseCode == 307
        ) {
            return CctTransportBackend.HttpResponse(responseCode, URL(connection.getHeaderField("Location")), 0L)
        }

        // Every status other than 200, such as 404 or 503, returns just the code with no URL and a
        // wait of 0. The body is never read in that case.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
        }

        connection.inputStream.use { inputStream ->
            val isGzip = "gzip" == connection.getHeaderField("Content-Encoding")
            val maybeGzipInputStream: InputStream = if (isGzip) GZIPInputStream(inputStream) else inputStream
            maybeGzipInputStream.use { safeInputStream ->
                val reader = BufferedReader(InputStreamReader(safeInputStream))
                // Only nextRequestWaitMillis from the parsed LogResponse is kept, for example
                // 60000 when the server asks for a one-minute pause. Returning from inside use
                // closes both streams on the way out.
                val nextRequestMillis = LogResponse.fromJson(reader).nextRequestWaitMillis
                return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Builds one DefaultTrackSelector.ImageTrackInfo per track in the group. Each one carries the
     * renderer index, the track index, that track's support flags and the Parameters held in
     * target. The results are collected through Y5.K_2.p() and its build.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): g0_2 {
        val builder = Y5.K_2.p()
        // One entry per track in the group, so formatSupport must hold at least trackGroup.length
        // values.
        for (trackIndex in 0 until trackGroup.length) {
            val support = formatSupport[trackIndex]
            // The cast happens inside the loop. An empty group, with length 0, therefore never
            // casts target and builds nothing.
            val parameters = target as DefaultTrackSelector.Parameters
            builder.add(DefaultTrackSelector.ImageTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, support))
        }
        return builder.build()
    }

    /**
     * Blocks on future.get() and then reports the result through the f8.q_2 callback held in
     * target. On an ExecutionException, the cause's message is passed to q8.g along with
     * "exception", and that result goes to callback.error.
     */
    override fun d(future: com.google.common.util.concurrent.ListenableFuture) {
        val callback = target as f8.q_2

        try {
            callback.success(future.get() as Void?)
        } catch (e: ExecutionException) {
            val cause = e.cause
            callback.error(q8.g("exception", cause?.message))
        } catch (e: InterruptedException) {
            callback.error(q8.g("exception", e.message))
            // Future.get clears the thread's interrupt flag when it throws InterruptedException.
            // The flag is set again here so code further up the thread still sees the
            // interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Runs as a SynchronizationGuard critical section. kind picks one job: 11 reads dropped-event
     * metrics, 12 purges old events, 13 resets the metrics counters, and any other value
     * reschedules stored transport contexts.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                val store = target as SQLiteEventStore
                ClientMetrics.DEFAULT_INSTANCE
                // The builder starts with an empty log-source list, a blank namespace and null
                // window and global metrics. The cursor reader then fills it from the table rows.
                val metricsBuilder = ClientMetrics.Builder()
                metricsBuilder.window = null
                metricsBuilder.logSourceMetricsList = ArrayList<Any?>()
                metricsBuilder.globalMetrics = null
                metricsBuilder.appNamespace = ""
                // droppedEvents and the builder are both handed to CursorReader with kind 7.
                // Whatever tryWithCursor returns is cast to ClientMetrics.
                val droppedEvents = HashMap<Any?, Any?>()
                val database = store.db
                // On SQLiteDatabase, endTransaction rolls back unless setTransactionSuccessful was
                // reached. A throw during the query or the cast therefore leaves nothing
                // committed.
                database.beginTransaction()
                try {
                    val metrics = SQLiteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        CursorReader(store, droppedEvents, metricsBuilder, 7),
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }

            12 -> {
                val store = target as SQLiteEventStore
                // The cutoff is now minus store.config.eventCleanUpAge; with a time of 1,000,000 and
                // an age of 600,000, rows with timestamp_ms below 400,000 are dropped.
                val cutoff = store.wallClock.time - store.config.eventCleanUpAge
                val database = store.db
                database.beginTransaction()
                try {
                    // The same argument array is used for both the count query and the delete.
                    // Both statements then see an identical cutoff even though the clock keeps
                    // moving.
                    val selectionArgs = arrayOf(cutoff.toString())
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs,
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            // Each row is one transport_name group. For example, 3 old rows for
                            // "a" and 2 for "b" give two MESSAGE_TOO_OLD records, with counts 3
                            // and 2. This must run before the delete below, which removes those
                            // rows.
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)

                            store.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    }
                    // The number of deleted rows is the job's return value. In the example above
                    // it is 5.
                    val deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }

            13 -> {
                // The store is reached through the Uploader's clientHealthMetricsStore, which must
                // be a SQLiteEventStore for the cast to succeed.
                val store = (target as Uploader).clientHealthMetricsStore as SQLiteEventStore
                val database = store.db
                database.beginTransaction()
                try {
                    // Clearing every dropped-event counter and stamping last_metrics_upload_ms
                    // share one transaction. Either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.time,
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // This branch runs for any kind other than 11, 12 or 13. The StoreQuery(27) result
                // is iterated as TransportContexts, and each is passed to the scheduler with 1 and
                // false.
                val initializer = target as WorkInitializer
                for (transportContext in (initializer.store as SQLiteEventStore).inTransaction(StoreQuery(27)) as Iterable<TransportContext>) {
                    initializer.scheduler.schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The component factory hands the StorageRegistrar in target and the container to
     * StorageRegistrar.a, and returns whatever that produces.
     */
    override fun create(container: ComponentContainer): Any? = StorageRegistrar.a(target as StorageRegistrar, container)

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * AppCompatEditText held in target. The bundle passed in is never modified.
     */
    fun commitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?,
    ): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var opts = bundle
        // On API 25 and later, INPUT_CONTENT_GRANT_READ_URI_PERMISSION asks for read permission on
        // the content first; if that fails, nothing is committed and false is returned.
        if (
            sdk >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                inputContentInfo.mImpl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The platform InputContentInfo is put into a copy of the caller's bundle, or into a
            // new bundle when none was given. The caller's own extras therefore stay untouched.
            val parcelable = inputContentInfo.mImpl.inputContentInfo as Parcelable?
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val contentInfo = inputContentInfo.mImpl
        // The clip carries exactly one item, the content URI, labelled with the content's
        // description.
        val clip = ClipData(
            contentInfo.description,
            ClipData.Item(contentInfo.contentUri),
        )

        val builder: ContentInfoCompat.BuilderCompat
        // API 31 and later use BuilderCompat31Impl; older versions fill BuilderCompatImpl's fields
        // directly, both with SOURCE_INPUT_METHOD.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = ContentInfoCompat.BuilderCompat31Impl(clip, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val legacyBuilder = ContentInfoCompat.BuilderCompatImpl()
            builder = legacyBuilder
            legacyBuilder.mClip = clip
            legacyBuilder.mSource = ContentInfo.SOURCE_INPUT_METHOD
        }

        // The link URI may be null. The extras are null only when no bundle was given and the
        // read-permission branch above did not run.
        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(opts)

        val payload = builder.build()
        // Returns true only when ViewCompat.performReceiveContent returns null.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    /**
     * Feeds VideoFrameReleaseHelper the display's vsync timing from its refresh rate. The offset
     * places the release point at 80 percent of each refresh period.
     */
    fun updateRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // At 60 Hz the period is 16,666,666 ns, and the offset is 80% of it, 13,333,332 ns.
            val refreshPeriodNs = (1E9 / display.refreshRate).toLong()
            helper.vsyncDurationNs = refreshPeriodNs
            helper.vsyncOffsetNs = refreshPeriodNs * 80L / 100L
            return
        }

        androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // Without a display, both the duration and the offset get the same value,
        // -9223372036854775807, which is Long.MIN_VALUE + 1.
        helper.vsyncDurationNs = -9223372036854775807L
        helper.vsyncOffsetNs = -9223372036854775807L
    }

    /**
     * Delivers one event to one listener for a ListenerSet. Kinds 18 to 23 call Player.Listener
     * methods, 24 and 25 set MediaMetricsListener fields, and any other kind adds decoder counts.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            18 -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            19 -> (listener as Player.Listener).onCues(target as CueGroup)
            20 -> (listener as Player.Listener).onMetadata(target as Metadata)
            // Kind 21 reads the player's mediaMetadata at delivery time rather than a value
            // captured earlier. Each listener therefore sees the metadata as it is when the event
            // reaches it.
            21 -> (listener as Player.Listener).onMediaMetadataChanged((target as ExoPlayerImpl.ComponentListener).player.mediaMetadata)
            22 -> (listener as Player.Listener).onVideoSizeChanged(target as VideoSize)
            23 -> (listener as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
            24 -> (listener as MediaMetricsListener).ioErrorType = (target as MediaLoadData).dataType
            25 -> (listener as MediaMetricsListener).pendingPlayerError = target as PlaybackException
            else -> {
                // The counts accumulate across calls. For example, droppedFrames 3 plus a
                // droppedBufferCount of 2 gives 5, and the rendered count adds to playedFrames the
                // same way.
                val analytics = listener as MediaMetricsListener
                val counters = target as DecoderCounters
                analytics.droppedFrames += counters.droppedBufferCount
                analytics.playedFrames += counters.renderedOutputBufferCount
            }
        }
    }

    /**
     * Handles Flutter calls on MainActivity. The Result is stored in pendingResult before any
     * branch runs, so the permission-request branches can leave the answer for later when they
     * open a settings screen.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val activity = target as MainActivity
        activity.pendingResult = result
        val method = call.method
        val args: Any? = call.arguments

        // addToLockedApps rebuilds lockedApps from scratch. Each requested package_name is matched
        // against a freshly loaded list of installed applications.
        if (method == "addToLockedApps") {
            val map = args as HashMap<String, Any>
            val argsLine = "$map ----- ARGS"
            println(argsLine)

            Log.d("Test", "addRemoveToLockedApps: start")
            activity.lockedApps = ArrayList()
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            var status = "Success"
            val appList = map["app_list"] as ArrayList<Map<String, Any?>>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            // Encouraging means encourageTime is now or later. With encourageTime set to now plus
            // 60000 it is true; with 0 it is false.
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            // The list is saved unless the mode is encouraging and the list is empty. When not
            // encouraging, an empty list is still accepted and saves an empty lock list.
            if (!isEncouraging || !appList.isEmpty()) {
                for (app in appList) {
                    val size = activity.installedApps!!.size
                    var i = 0
                    // A linear scan stops at the first installed app with the same package name.
                    // Requested packages that are not installed are skipped silently, and a name
                    // repeated in app_list is added once per occurrence.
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

                // The names are stored as a List's toString form, such as "[com.a, com.b]", under
                // app_data. This replaces whatever was saved before.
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
                    // The foreground start happens only when encourageTime has not yet passed, and
                    // receives that time.
                    activity.startForeground(encourageTime)
                }
            } else {
                // For an empty list while encouraging, the Dart side is asked to show a toast and
                // "Empty" is returned. Neither lockedApps nor the saved data is written.
                activity.methodChannel!!.invokeMethod("showToast", "cannot_detox_with_empty_app", null)
                status = "Empty"
            }

            result.success(status)
        } else if (method == "addToLockedApp") {
            // addToLockedApp keeps the existing lockedApps and appends one installed app, if its
            // package name is not already in the list.
            val map = args as HashMap<String, Any>
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            Log.d("Test", "addToLockedApp: 1")
            val app = map["app"] as Map<String, Any?>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            Log.d("Test", "addToLockedApp: 2")
            val size = activity.installedApps!!.size
            var j = 0
            while (j < size) {
                if (
                    activity.installedApps!![j].packageName.toString() == app["package_name"].toString()
                ) {
                    // The duplicate check compares package names against every locked entry, so
                    // adding the same app twice leaves a single entry.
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
                    // The scan stops at the first installed match. An app that is not installed
                    // changes nothing, yet the list is still saved and "Success" is returned.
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
            result.success("Success")
        } else if (method == "removeToLockedApp") {
            // removeToLockedApp drops every locked entry with the given package name. This only
            // happens when that package is found among the installed applications; otherwise the
            // list is saved unchanged.
            val map = args as HashMap<String, Any>
            activity.installedApps = activity.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            Log.d("Test", "removeToLockedApp: appInfo")
            val app = map["app"] as Map<String, Any?>
            val encourageTime = (map["encourageTime"] as Number).toLong()
            val isEncouraging = encourageTime >= System.currentTimeMillis()
            val size = activity.installedApps!!.size
            var k = 0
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
            result.success("Success")
        } else if (method == "checkUsagePermission") {
            // Both permission checks answer immediately with a Boolean, without opening any
            // settings screen.
            result.success(activity.hasUsageStatsPermission())
        } else if (method == "checkOverlayPermission") {
            result.success(Settings.canDrawOverlays(activity))
        } else {
            // showToast, setReserveList, updateReserve and names matching no branch never call
            // result.
            val isStart = method == "startForeground"
            val workManager = activity.workManager
            if (isStart) {
                val until = args as Long
                activity.startForeground(until)
                Log.d("Test", "requestWork")
                // Cancelling the "dopamine" tag before enqueueing leaves at most one such periodic
                // job. The job runs every 2 hours, with its first run delayed by 2 hours.
                workManager.cancelAllWorkByTag("dopamine")
                workManager.enqueue(
                    androidx.work.PeriodicWorkRequest.Builder(BackWorker::class.java, 2L, TimeUnit.HOURS)
                        .setInitialDelay(2L, TimeUnit.HOURS)
                        .addTag("dopamine")
                        .build(),
                )
                result.success("Success")
            } else if (method == "stopForeground") {
                // stopForeground stores "0" under is_stopped, stops ForegroundService, disables
                // AppStateStore and cancels the "dopamine" work, then answers "Success".
                val sharedPreferences = activity.saveAppData!!
                val edit = sharedPreferences.edit()
                edit.putString("is_stopped", "0")
                edit.apply()
                val intent = Intent(activity, ForegroundService::class.java)
                activity.stopService(intent)
                AppStateStore.setEnabled(activity, false)
                Log.d("Test", "stopWork")
                workManager.cancelAllWorkByTag("dopamine")
                result.success("Success")
            } else if (method == "askOverlayPermission") {
                // When the overlay permission is missing, the settings screen opens with request
                // code 1234 and the result is not answered here; pendingResult still holds it.
                // When the permission is already granted, the answer is true straight away.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.startActivityForResult(
                        Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + activity.packageName),
                        ),
                        1234,
                    )
                } else {
                    activity.pendingResult?.success(true)
                }
            } else if (method == "askUsageStatsPermission") {
                if (!activity.hasUsageStatsPermission()) {
                    // The settings screen for this package is tried first. If starting it throws,
                    // the generic usage-access screen opens instead, with the same request code
                    // 1235.
                    try {
                        activity.startActivityForResult(
                            Intent(
                                "android.settings.USAGE_ACCESS_SETTINGS",
                                Uri.parse("package:" + activity.packageName),
                            ),
                            1235,
                        )
                    } catch (e: Exception) {
                        activity.startActivityForResult(
                            Intent("android.settings.USAGE_ACCESS_SETTINGS"),
                            1235,
                        )
                    }
                } else {
                    activity.pendingResult?.success(true)
                }
            } else if (method == "askNotificationPermission") {
                // Notification settings for this package open with request code 1236. When
                // notifications are already enabled, pendingResult is answered with true.
                if (!androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    activity.startActivityForResult(intent, 1236)
                } else {
                    activity.pendingResult?.success(true)
                }
            } else if (method == "getDiscourageInfo") {
                // Korean locales get the Korean phrase for any count. Other locales get "0 app",
                // "1 app" or "3 apps", because only a size above 1 takes the plural.
                val resultString =
                    if (Locale.getDefault().language == "ko") {
                        "앱 ${activity.lockedApps.size}개"
                    } else if (activity.lockedApps.size > 1) {
                        activity.lockedApps.size.toString() + " apps"
                    } else {
                        activity.lockedApps.size.toString() + " app"
                    }
                result.success(resultString)
            } else if (method == "getDiscourageCount") {
                result.success(activity.lockedApps.size)
            } else if (method == "getDiscourageAppIds") {
                val appIds: ArrayList<String> = ArrayList()
                val size = activity.lockedApps.size
                for (i in 0 until size) {
                    appIds.add(activity.lockedApps[i].packageName)
                }
                result.success(appIds)
            } else if (method == "isDiscourage") {
                // isDiscourage and isApproved give the same answer: whether
                // ForegroundService.instance is set.
                result.success(ForegroundService.instance != null)
            } else if (method == "isApproved") {
                result.success(ForegroundService.instance != null)
            } else if (method == "showToast") {
                ToastHelper.show(activity, args as String)
            } else if (method == "getReserveList") {
                // A missing reserveList key yields "". Gson.fromJson returns null for empty input,
                // so the fallback below produces an empty list.
                val sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE)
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

                // The list read above is written back as JSON with commit, which saves
                // synchronously before the list is returned to Dart.
                val preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE)
                val edit = preferences.edit()
                edit.putString(
                    "reserveList",
                    Gson().toJson(reserveList)
                )
                edit.commit()

                result.success(reserveList)
            } else if (method == "setReserveList") {
                // The argument must be a list of strings. A CancelWorkRunnable built from
                // workManager runs on the work task executor's thread before the entries are
                // handled.
                val entries = args as MutableList<String>

                Log.d("flutter", "stopAllWork")
                val cancelAll = androidx.work.impl.utils.CancelWorkRunnable(workManager)
                workManager.mWorkTaskExecutor.executeOnTaskThread(cancelAll)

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

                // The entries are saved exactly as received, as a JSON array under reserveList in
                // the "main" preferences, and committed synchronously.
                val preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE)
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

    override fun reply(reply: Any?) {
        // kind 5 answers a key event, kind 28 handles the billing-disconnected callback, and any
        // other kind handles purchases-updated.
        when (kind) {
            5 -> {
                // handled stays false when the reply is null or its JSON cannot be read. The
                // framework is then told the key event was not handled.
                var handled = false
                if (reply != null) {
                    try {
                        handled = (reply as JSONObject).getBoolean("handled")
                    } catch (jsonException: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $jsonException")
                    }
                }

                ((target as B3.k).b as KeyEventChannel.EventResponseHandler).onFrameworkResponse(handled)
            }

            28 -> {
                val callback = target as p5.z_2
                // A list reply with more than one element is passed on as r8.b_2 built from its
                // first three entries. A list of 0 or 1 elements calls nothing. Any non-list
                // reply, null included, sends the g7.C_2.i result for the billing-disconnected
                // channel name.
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
                    callback.c(
                        g7.C_2.i("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected")
                    )
                }
            }

            else -> {
                val callback = target as app.events.A_2
                // This mirrors the branch above, but goes through callback.a and uses the
                // purchases-updated channel name in the non-list case.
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

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply?,
    ) {
        // The message is a list of resolver id, optional phone assertion and assertion id. wrapped
        // and the channel reply are wrapped in a PigeonReplyResult that answers the Dart caller.
        val wrapped = ArrayList<Any?>()
        val arguments = message as ArrayList<*>
        val resolverId = arguments[0] as String?
        val assertion = arguments[1] as PigeonPhoneMultiFactorAssertion?
        val assertionId = arguments[2] as String?
        val callback = PigeonReplyResult(wrapped, reply, 14)
        val resolver = FlutterFirebaseMultiFactor.multiFactorResolverMap[resolverId]
        // A resolver id missing from multiFactorResolverMap is answered with a "Resolver not
        // found" error, and no sign-in is attempted.
        if (resolver == null) {
            callback.error(FlutterFirebaseAuthPluginException.parserExceptionToFlutter(Exception("Resolver not found")))
        } else {
            // A phone assertion given in the message is rebuilt from its verification id and code.
            // Otherwise a previously stored assertion is looked up by assertionId.
            val multiFactorAssertion: MultiFactorAssertion? =
                if (assertion != null) {
                    val credential = PhoneAuthCredential.of(assertion.verificationId, assertion.verificationCode)
                    PhoneMultiFactorAssertion(credential)
                } else {
                    FlutterFirebaseMultiFactor.multiFactorAssertionMap[assertionId]
                }
            // The FirebaseAuth instance belongs to the app named in the resolver, not to the
            // default app.
            val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(resolver.appName))
            // If neither source produced an assertion, checkNotNull throws inside this handler
            // instead of reporting through callback. The same applies to a null session and,
            // further down, to an empty session id.
            Preconditions.checkNotNull(multiFactorAssertion)
            val session = resolver.session
            Preconditions.checkNotNull(session)
            val resolverInfo = resolver.resolverInfo
            val task =
                if (multiFactorAssertion is PhoneMultiFactorAssertion) {
                    val sessionId = session.id
                    Preconditions.checkNotEmpty(sessionId)
                    // The phone path passes the session id without a tenant id.
                    auth.api.zza(auth.app, resolverInfo, multiFactorAssertion, sessionId, SignInCallback(auth))
                } else {
                    // Only PhoneMultiFactorAssertion and TotpMultiFactorAssertion are accepted; any
                    // other type throws IllegalArgumentException.
                    if (multiFactorAssertion !is TotpMultiFactorAssertion) {
                        throw IllegalArgumentException(
                            "multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion."
                        )
                    }
                    val sessionId = session.id
                    Preconditions.checkNotEmpty(sessionId)
                    // Only the TotpMultiFactorAssertion path passes the tenant id.
                    val tenantId = auth.tenantId
                    auth.api.zza(auth.app, resolverInfo, multiFactorAssertion, sessionId, tenantId, SignInCallback(auth))
                }
            // The sign-in task is continued with ResolverContinuation for this resolver. Its
            // completion is reported to callback through a TaskCompletionListener.
            task.continueWithTask(ResolverContinuation(resolver, 2))
                .addOnCompleteListener(TaskCompletionListener(callback, 22))
        }
    }

    /**
     * Turns the Bundle from a messaging token task into a token string. A failed task's
     * IOException is rethrown by getResult, and a null bundle becomes SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // registration_id wins over unregistered. A bundle holding both returns the registration
        // id.
        val token1 = result.getString("registration_id")
        if (token1 != null) {
            return token1
        }

        val token2 = result.getString("unregistered")
        if (token2 != null) {
            return token2
        }

        val error = result.getString("error")
        // The error "RST" becomes INSTANCE_ID_RESET. Any other error text, such as "X", is thrown
        // as IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }

        if (error != null) {
            throw IOException(error)
        }
        // A bundle with no token and no error is logged with a stack trace and treated as
        // SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Only mediaLoadData is kept, with kind 24, which invoke uses to copy its dataType into the
     * listener.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        wasCanceled: Boolean,
    ) : this(mediaLoadData, 24)

    /**
     * eventTime is dropped; only target and kind are kept for invoke to use.
     */
    constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, kind: Int) : this(target, kind)
}
