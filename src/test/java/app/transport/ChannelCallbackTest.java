package app.transport;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageRegistrar;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.concurrent.CompletableFuture;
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
    static class Future extends CompletableFuture<Object> implements c6.p_2 {}

    @Test
    public void seekIndexIsClamped() {
        ChannelCallback cc = new ChannelCallback(new i1.u_2(1000, 2000), 0);
        assertEquals(1500, cc.a(1_500_000L));
        assertEquals(1999, cc.a(2_500_000L));
    }

    @Test
    public void sendPostsGzipJsonAndReadsAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> got = new ArrayList<>();
        server.createContext("/", ex -> {
            got.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes()) + ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            if (ex.getRequestURI().getPath().equals("/moved")) {
                ex.getResponseHeaders().add("Location", "http://127.0.0.1/next");
                ex.sendResponseHeaders(302, -1);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(out)) { gz.write("{\"next_request_wait_millis\":42}".getBytes()); }
                ex.getResponseHeaders().add("Content-Encoding", "gzip");
                ex.sendResponseHeaders(200, out.size());
                ex.getResponseBody().write(out.toByteArray());
            }
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ChannelCallback cc = new ChannelCallback(new b3.c_2(5000, new z6.a_2(new z6.c_2(Map.of(), Map.of(), null, false))), 0);
        try {
            Q3.Q_2 ok = cc.send(new b3.b_2(new URL(base + "/log"), Map.of("k", "v"), "key"));
            assertEquals(200, ok.a);
            assertEquals(42, ok.c);
            assertEquals("{\"k\":\"v\"}key", got.get(0));
            Q3.Q_2 moved = cc.send(new b3.b_2(new URL(base + "/moved"), List.of(1), null));
            assertEquals(302, moved.a);
            assertEquals("http://127.0.0.1/next", moved.b.toString());
            assertEquals(400, cc.send(new b3.b_2(new URL(base + "/log"), new Object(), null)).a);
        } finally {
            server.stop(0);
        }
        assertEquals(500, cc.send(new b3.b_2(new URL(base + "/log"), "x", null)).a);
    }

    @Test
    public void oneTrackInfoPerTrack() {
        d1.j_2 params = new d1.j_2();
        List<Object> infos = new ChannelCallback(params, 0).c(3, new D0.Z_2(2), new int[] {4, 7});
        assertEquals(2, infos.size());
        d1.g second = (d1.g) infos.get(1);
        assertEquals(3, second.a);
        assertEquals(1, second.c);
        assertEquals(7, second.e);
        assertSame(params, second.d);
    }

    @Test
    public void futureOutcomeReachesCallback() {
        List<Object> seen = new ArrayList<>();
        ChannelCallback cc = new ChannelCallback(new f8.q_2() {
            public void a(Object v) { seen.add("ok"); }
            public void c(Throwable e) { seen.add(((q8.g) e).a + ":" + e.getMessage()); }
        }, 0);
        Future done = new Future();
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
        k3.h_2 store = new k3.h_2(() -> now[0], new k3.h_2.Config(600_000));
        for (Object[] row : new Object[][] {{"b1", "t1", 100}, {"b1", "t1", 200}, {"b2", "t2", 900_000}})
            store.a().execSQL("INSERT INTO events VALUES (?, ?, ?)", row);
        assertEquals(2, new ChannelCallback(store, 12).e());
        g3.a_2 metrics = (g3.a_2) new ChannelCallback(store, 11).e();
        assertEquals(List.of(Map.entry("t1", Map.of(g3.c_2.MESSAGE_TOO_OLD, 2L))), metrics.b);
        now[0] = 2_000_000;
        new ChannelCallback(new j3.i_2(store), 13).e();
        assertEquals(0, count(store, "SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(2_000_000, count(store, "SELECT last_metrics_upload_ms FROM global_log_event_state"));
        List<String> scheduled = new ArrayList<>();
        new ChannelCallback(new j3.j_2(store, (ctx, attempt, force) -> scheduled.add(ctx.a + attempt + force)), 1).e();
        assertEquals(List.of("b21false"), scheduled);
    }

    private static long count(k3.h_2 store, String sql) {
        return android.database.DatabaseUtils.longForQuery(store.a(), sql, null);
    }

    @Test
    public void storageFactoryHandsOn() {
        StorageRegistrar registrar = new StorageRegistrar();
        u4.p_2 container = new u4.p_2() {};
        new ChannelCallback(registrar, 0).f(container);
        assertSame(container, registrar.container);
    }

    @Test
    public void commitContentHandsPayloadToView() {
        Uri content = Uri.parse("content://app/img"), link = Uri.parse("https://x/y");
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("img", new String[] {"image/png"}), link);
        List<U.e_2> got = new ArrayList<>();
        p.p_2 view = new p.p_2(RuntimeEnvironment.getApplication(), payload -> got.add(payload) ? null : payload);
        assertTrue(new ChannelCallback(view, 0).commitContent(new S0.b_2(new Z.g(info)), 1, null));
        U.e_2 payload = got.get(0);
        assertEquals(content, payload.a.getItemAt(0).getUri());
        assertEquals(2, payload.b);
        assertEquals(link, payload.c);
        assertSame(info, payload.d.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void refreshRateSetsVsync() {
        g1.r_2 helper = new g1.r_2();
        ChannelCallback cc = new ChannelCallback(helper, 0);
        cc.updateRefreshRate(ShadowDisplay.getDefaultDisplay());
        assertEquals(16_666_666L, helper.i);
        assertEquals(13_333_332L, helper.j);
        cc.updateRefreshRate(null);
        assertEquals(Long.MIN_VALUE + 1, helper.i);
        assertEquals(Long.MIN_VALUE + 1, helper.j);
    }

    @Test
    public void listenerEventsByKind() {
        List<Object> seen = new ArrayList<>();
        app.tasks.h0 listener = new app.tasks.h0() {
            public void F(o3.Q_2 m) { seen.add(m); }
            public void A(q3.d_2 c) { seen.add(c); }
            public void y(X3.c_2 m) { seen.add(m); }
            public void u(G3.c_2 v) { seen.add(v); }
            public void z(o3.i_2 d) { seen.add(d); }
        };
        o3.s_2 holder = new o3.s_2(new o3.s_2.Player());
        holder.a.p0 = new o3.Q_2();
        Object[] targets = {new o3.Q_2(), new q3.d_2(), new X3.c_2(), holder, new G3.c_2(), new o3.i_2()};
        for (int i = 0; i < targets.length; i++) new ChannelCallback(targets[i], 18 + i).invoke(listener);
        assertEquals(List.of(targets[0], targets[1], targets[2], holder.a.p0, targets[4], targets[5]), seen);
        p3.g stats = new p3.g();
        app.tasks.d0_2 error = new app.tasks.d0_2("x");
        new ChannelCallback(new Q3.y_2(3), 24).invoke(stats);
        new ChannelCallback(error, 25).invoke(stats);
        K0.e_2 counters = new K0.e_2();
        counters.h = 2;
        counters.f = 5;
        new ChannelCallback(counters, 0).invoke(stats);
        new ChannelCallback(counters, 0).invoke(stats);
        assertEquals(3, stats.v);
        assertSame(error, stats.n);
        assertEquals(4, stats.x);
        assertEquals(10, stats.y);
    }

    @Test
    public void repliesByKind() throws Exception {
        List<Object> seen = new ArrayList<>();
        new ChannelCallback(new B3.k((io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) seen::add), 5).reply(new JSONObject("{\"handled\":true}"));
        new ChannelCallback(new B3.k((io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler) seen::add), 5).reply(null);
        p5.z_2 disconnected = e -> seen.add(((r8.b_2) e).a + e.getMessage());
        new ChannelCallback(disconnected, 28).reply(List.of("code", "msg", "details"));
        app.events.A_2 updated = e -> seen.add(((r8.b_2) e).a);
        new ChannelCallback(updated, 0).reply("not a list");
        new ChannelCallback(updated, 0).reply(List.of("ok"));
        assertEquals(List.of(true, false, "codemsg", "channel-error"), seen);
    }

    @Test
    public void multiFactorSignIn() {
        f8.k.c.put("r1", new o6.h_2("app", new o6.h_2.Session("s1"), "info"));
        List<Object> replies = new ArrayList<>();
        ChannelCallback cc = new ChannelCallback(null, 0);
        cc.onMessage(new ArrayList<>(Arrays.asList("r1", new f8.J_2("vid", "123"), null)), replies::add);
        cc.onMessage(new ArrayList<>(Arrays.asList("none", null, null)), replies::add);
        n6.y_2 assertion = (n6.y_2) ((List<?>) replies.get(0)).get(0);
        assertEquals("vid", assertion.a.a);
        assertEquals("123", assertion.a.b);
        assertEquals("Resolver not found", ((List<?>) replies.get(1)).get(1));
    }

    @Test
    public void registrationResponse() throws Exception {
        ChannelCallback cc = new ChannelCallback(null, 0);
        assertEquals("tok", cc.then(task("registration_id", "tok")));
        assertEquals("gone", cc.then(task("unregistered", "gone")));
        for (String[] c : new String[][] {{"RST", "INSTANCE_ID_RESET"}, {"BAD", "BAD"}, {null, "SERVICE_NOT_AVAILABLE"}}) {
            try {
                cc.then(task("error", c[0]));
                fail();
            } catch (Exception e) {
                assertTrue(e instanceof IOException);
                assertEquals(c[1], e.getMessage());
            }
        }
    }

    private static Task<Object> task(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        Task<Object> t = new Task<>();
        t.setResult(b);
        return t;
    }
}
