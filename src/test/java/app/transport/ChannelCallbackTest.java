/*
 * Exercises ChannelCallback, which takes a target object and an int code and acts on the target.
 * What it does depends on both the code and the target's type, since code 0 appears with many
 * kinds of target. Each test builds one for a different target: a FLAC seek table, an HTTP
 * transport backend, track selector parameters, a settable future, an event store and its jobs, a
 * storage registrar, an input view, a frame release helper, player and metrics listeners, channel
 * reply handlers, multi-factor sign-in, or a registration result. It then checks the state of that
 * target or the value returned.
 */
package app.transport;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.FlacStreamMetadata;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.storage.StorageRegistrar;
import com.sun.net.httpserver.HttpServer;
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.PigeonPhoneMultiFactorAssertion;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallbackTest {
    /**
     * A concrete subclass so the tests can create and complete SettableTask instances.
     */
    static class Future extends concurrent.SettableTask {}

    @Test
    public void seekIndexIsClamped() {
        ChannelCallback cc = new ChannelCallback(new FlacStreamMetadata(1000, 2000), 0);
        // 1_500_000 µs becomes 1500. 2_500_000 µs would become 2500 but is clamped to 1999, one
        // below the second constructor argument.
        assertEquals(1500, cc.timeUsToTargetTime(1_500_000L));
        assertEquals(1999, cc.timeUsToTargetTime(2_500_000L));
    }

    @Test
    public void sendPostsGzipJsonAndReadsAnswer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> got = new ArrayList<>();
        server.createContext("/", ex -> {
            // Records each request's gunzipped body followed by its X-Goog-Api-Key header, so a
            // request without a key ends in "null".
            got.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes()) + ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            if (ex.getRequestURI().getPath().equals("/moved")) {
                ex.getResponseHeaders().add("Location", "http://127.0.0.1/next");
                // -1 means no response body. The client must report the 302 and its Location
                // rather than follow it.
                ex.sendResponseHeaders(302, -1);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The answer is gzip-compressed and marked with Content-Encoding, so the client
                // must unzip it to read next_request_wait_millis.
                try (GZIPOutputStream gz = new GZIPOutputStream(out)) { gz.write("{\"next_request_wait_millis\":42}".getBytes()); }
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
                ex.sendResponseHeaders(200, out.size());
                ex.getResponseBody().write(out.toByteArray());
            }
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ChannelCallback cc = new ChannelCallback(new CctTransportBackend(5000, new DataEncoder(new JsonDataEncoderBuilder(Map.of(), Map.of(), null, false))), 0);
        try {
            CctTransportBackend.HttpResponse ok = cc.send(new CctTransportBackend.HttpRequest(new URL(base + "/log"), Map.of("k", "v"), "key"));
            assertEquals(200, ok.code);
            assertEquals(42, ok.nextRequestMillis);
            // The map payload is encoded as {"k":"v"}, and the api key "key" arrives as the
            // header.
            assertEquals("{\"k\":\"v\"}key", got.get(0));
            CctTransportBackend.HttpResponse moved = cc.send(new CctTransportBackend.HttpRequest(new URL(base + "/moved"), List.of(1), null));
            assertEquals(302, moved.code);
            assertEquals("http://127.0.0.1/next", moved.redirectUrl.toString());
            // A plain Object payload gets 400 from send.
            assertEquals(400, cc.send(new CctTransportBackend.HttpRequest(new URL(base + "/log"), new Object(), null)).code);
        } finally {
            server.stop(0);
        }
        // After the server stops, send returns 500 instead of throwing.
        assertEquals(500, cc.send(new CctTransportBackend.HttpRequest(new URL(base + "/log"), "x", null)).code);
    }

    @Test
    public void oneTrackInfoPerTrack() {
        DefaultTrackSelector.Parameters params = new DefaultTrackSelector.Parameters();
        // The support array {4, 7} gives two infos, one per entry. The second takes renderer 3,
        // track index 1 and support 7.
        List<Object> infos = new ChannelCallback(params, 0).create(3, new TrackGroup(2), new int[] {4, 7});
        assertEquals(2, infos.size());
        DefaultTrackSelector.ImageTrackInfo second = (DefaultTrackSelector.ImageTrackInfo) infos.get(1);
        assertEquals(3, second.rendererIndex);
        assertEquals(1, second.trackIndex);
        assertEquals(7, second.formatSupport);
        // The parameters are shared, not copied.
        assertSame(params, second.parameters);
    }

    @Test
    public void futureOutcomeReachesCallback() {
        List<Object> seen = new ArrayList<>();
        ChannelCallback cc = new ChannelCallback(new f8.q_2() {
            public void success(Object v) { seen.add("ok"); }
            public void error(Throwable e) { seen.add(((q8.g) e).a + ":" + e.getMessage()); }
        }, 0);
        Future done = new Future();
        // A completed future reaches success. A failed one reaches error, with "exception" in
        // field a and the original message "boom".
        done.complete(null);
        cc.d(done);
        Future failed = new Future();
        failed.completeExceptionally(new IllegalStateException("boom"));
        cc.d(failed);
        assertEquals(List.of("ok", "exception:boom"), seen);
    }

    @Test
    public void eventStoreJobs() {
        long[] now = {1_000_000};
        // The clock reads the mutable now[0], so advancing it later changes the time the store
        // sees.
        SQLiteEventStore store = new SQLiteEventStore(() -> now[0], new SQLiteEventStore.Config(600_000));
        for (Object[] row : new Object[][] {{"b1", "t1", 100}, {"b1", "t1", 200}, {"b2", "t2", 900_000}})
            store.getDb().execSQL("INSERT INTO events VALUES (?, ?, ?)", row);
        // Code 12 on the store returns 2, matching the two t1 rows at 100 and 200. The b2 row at
        // 900_000 is not counted.
        assertEquals(2, new ChannelCallback(store, 12).execute());
        // Code 11 reports those two t1 rows as dropped with MESSAGE_TOO_OLD.
        ClientMetrics metrics = (ClientMetrics) new ChannelCallback(store, 11).execute();
        assertEquals(List.of(Map.entry("t1", Map.of(LogEventDropped.Reason.MESSAGE_TOO_OLD, 2L))), metrics.logSourceMetrics);
        now[0] = 2_000_000;
        // The Uploader job, run at 2_000_000, clears log_event_dropped and records that time as
        // the last metrics upload.
        new ChannelCallback(new Uploader(store), 13).execute();
        assertEquals(0, count(store, "SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(2_000_000, count(store, "SELECT last_metrics_upload_ms FROM global_log_event_state"));
        List<String> scheduled = new ArrayList<>();
        // The WorkInitializer job schedules only b2, with attempt 1 and force false, concatenated
        // as "b21false".
        new ChannelCallback(new WorkInitializer(store, (ctx, attempt, force) -> scheduled.add(ctx.backendName + attempt + force)), 1).execute();
        assertEquals(List.of("b21false"), scheduled);
    }

    /**
     * longForQuery returns the first column of the first row, so it serves for both a COUNT and a
     * stored timestamp.
     */
    private static long count(SQLiteEventStore store, String sql) {
        return android.database.DatabaseUtils.longForQuery(store.getDb(), sql, null);
    }

    @Test
    public void storageFactoryHandsOn() {
        StorageRegistrar registrar = new StorageRegistrar();
        ComponentContainer container = new ComponentContainer() {};
        // Code 0 on the registrar hands over the very container it is given.
        new ChannelCallback(registrar, 0).create(container);
        assertSame(container, registrar.container);
    }

    @Test
    public void commitContentHandsPayloadToView() {
        Uri content = Uri.parse("content://app/img"), link = Uri.parse("https://x/y");
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("img", new String[] {"image/png"}), link);
        List<ContentInfoCompat> got = new ArrayList<>();
        // add always returns true, so the receiver returns null for each payload it takes.
        AppCompatEditText view = new AppCompatEditText(RuntimeEnvironment.getApplication(), payload -> got.add(payload) ? null : payload);
        // commitContent with flags 1 returns true and passes exactly one payload to the receiver.
        assertTrue(new ChannelCallback(view, 0).commitContent(new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoCompatApi25Impl(info)), 1, null));
        ContentInfoCompat payload = got.get(0);
        assertEquals(content, payload.clip.getItemAt(0).getUri());
        // The payload carries source 2, the link Uri, and the original InputContentInfo in its
        // extras.
        assertEquals(2, payload.source);
        assertEquals(link, payload.linkUri);
        assertSame(info, payload.extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void refreshRateSetsVsync() {
        VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper();
        ChannelCallback cc = new ChannelCallback(helper, 0);
        cc.updateRefreshRate(ShadowDisplay.getDefaultDisplay());
        // 16_666_666 ns is 1_000_000_000 / 60 with the fraction dropped, matching a 60 Hz display.
        // 13_333_332 is 16_666_666 × 0.8 with the fraction dropped.
        assertEquals(16_666_666L, helper.vsyncDurationNs);
        assertEquals(13_333_332L, helper.vsyncOffsetNs);
        // A null display resets both values to Long.MIN_VALUE + 1.
        cc.updateRefreshRate(null);
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncDurationNs);
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncOffsetNs);
    }

    @Test
    public void listenerEventsByKind() {
        List<Object> seen = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            public void onMediaMetadataChanged(MediaMetadata m) { seen.add(m); }
            public void onCues(CueGroup c) { seen.add(c); }
            public void onMetadata(Metadata m) { seen.add(m); }
            public void onVideoSizeChanged(VideoSize v) { seen.add(v); }
            public void onDeviceInfoChanged(DeviceInfo d) { seen.add(d); }
        };
        ExoPlayerImpl.ComponentListener holder = new ExoPlayerImpl.ComponentListener(new ExoPlayerImpl());
        holder.player.mediaMetadata = new MediaMetadata();
        Object[] targets = {new MediaMetadata(), new CueGroup(), new Metadata(), holder, new VideoSize(), new DeviceInfo()};
        // Codes 18 through 23 each pass their target to one listener callback. Code 21 on the
        // component listener passes its player's mediaMetadata instead of itself.
        for (int i = 0; i < targets.length; i++) new ChannelCallback(targets[i], 18 + i).invoke(listener);
        assertEquals(List.of(targets[0], targets[1], targets[2], holder.player.mediaMetadata, targets[4], targets[5]), seen);
        MediaMetricsListener stats = new MediaMetricsListener();
        PlaybackException error = new PlaybackException("x");
        // Code 24 takes the error type 3 from MediaLoadData, and code 25 keeps the
        // PlaybackException as pending.
        new ChannelCallback(new MediaLoadData(3), 24).invoke(stats);
        new ChannelCallback(error, 25).invoke(stats);
        DecoderCounters counters = new DecoderCounters();
        counters.droppedBufferCount = 2;
        counters.renderedOutputBufferCount = 5;
        new ChannelCallback(counters, 0).invoke(stats);
        // The counters are added on each pass: dropped frames become 2 + 2 = 4 and played frames 5
        // + 5 = 10.
        new ChannelCallback(counters, 0).invoke(stats);
        assertEquals(3, stats.ioErrorType);
        assertSame(error, stats.pendingPlayerError);
        assertEquals(4, stats.droppedFrames);
        assertEquals(10, stats.playedFrames);
    }

    @Test
    public void repliesByKind() throws Exception {
        List<Object> seen = new ArrayList<>();
        // Code 5 replies true for {"handled":true} and false for null.
        new ChannelCallback(new B3.k((io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) seen::add), 5).reply(new JSONObject("{\"handled\":true}"));
        new ChannelCallback(new B3.k((io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) seen::add), 5).reply(null);
        p5.z_2 disconnected = e -> seen.add(((r8.b_2) e).a + e.getMessage());
        // Code 28 turns a [code, message, details] list into an error that reads as "code" +
        // "msg".
        new ChannelCallback(disconnected, 28).reply(List.of("code", "msg", "details"));
        app.events.A_2 updated = e -> seen.add(((r8.b_2) e).a);
        // Code 0 turns a reply that is not a list into an error carrying "channel-error". The
        // one-element list below adds nothing to seen.
        new ChannelCallback(updated, 0).reply("not a list");
        new ChannelCallback(updated, 0).reply(List.of("ok"));
        assertEquals(List.of(true, false, "codemsg", "channel-error"), seen);
    }

    @Test
    public void multiFactorSignIn() {
        // The static resolver map lets onMessage find resolver "r1". The entry stays in the map
        // after this test.
        FlutterFirebaseMultiFactor.multiFactorResolverMap.put("r1", new MultiFactorResolver("app", new MultiFactorSession("s1"), "info"));
        List<Object> replies = new ArrayList<>();
        ChannelCallback cc = new ChannelCallback(null, 0);
        // The first element of the reply is a PhoneMultiFactorAssertion built from the
        // verification id and the code.
        cc.onMessage(new ArrayList<>(Arrays.asList("r1", new PigeonPhoneMultiFactorAssertion("vid", "123"), null)), replies::add);
        cc.onMessage(new ArrayList<>(Arrays.asList("none", null, null)), replies::add);
        PhoneMultiFactorAssertion assertion = (PhoneMultiFactorAssertion) ((List<?>) replies.get(0)).get(0);
        assertEquals("vid", assertion.credential.verificationId);
        assertEquals("123", assertion.credential.smsCode);
        // An unknown resolver id yields a reply whose second element is "Resolver not found".
        assertEquals("Resolver not found", ((List<?>) replies.get(1)).get(1));
    }

    @Test
    public void registrationResponse() throws Exception {
        ChannelCallback cc = new ChannelCallback(null, 0);
        // A registration_id value or an unregistered value is returned as it is.
        assertEquals("tok", cc.then(task("registration_id", "tok")));
        assertEquals("gone", cc.then(task("unregistered", "gone")));
        // Error values map to IOException messages: "RST" becomes INSTANCE_ID_RESET, other text
        // passes through unchanged, and null becomes SERVICE_NOT_AVAILABLE.
        for (String[] c : new String[][] {{"RST", "INSTANCE_ID_RESET"}, {"BAD", "BAD"}, {null, "SERVICE_NOT_AVAILABLE"}}) {
            try {
                cc.then(task("error", c[0]));
                // fail() throws AssertionError, which is an Error and not caught by catch
                // (Exception), so a missing throw still fails the test.
                fail();
            } catch (Exception e) {
                assertTrue(e instanceof IOException);
                assertEquals(c[1], e.getMessage());
            }
        }
    }

    /**
     * Returns a Task already completed with a Bundle that holds one string entry.
     */
    private static Task<Object> task(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        Task<Object> t = new Task<>();
        t.setResult(b);
        return t;
    }
}
