/*
 * Registers one receiver through each ReceiverUtils helper on the Robolectric application, checks
 * the flags Robolectric records for them, and checks that one broadcast reaches them all. It also
 * checks the binder unwrap helper and the StrictMode helper.
 */
package app.receivers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ReceiverUtilsTest {
    /**
     * Receivers append themselves here when they get a broadcast, so the list order matches
     * dispatch order.
     */
    private final List<Object> got = new ArrayList<>();

    class App extends broadcast.AppReceiver {
        public void onReceive(Context c, Intent i) { got.add(this); }
    }

    class Sig extends signal.SignalReceiver {
        public void onReceive(Context c, Intent i) { got.add(this); }
    }

    @Test
    public void registersNotExportedAndDelivers() {
        var ctx = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter("PING");
        App r1 = new App(), r2 = new App(), r3 = new App();
        Sig r4 = new Sig();
        ReceiverUtils.registerBroadcastReceiver(ctx, r1, filter);
        ReceiverUtils.registerAppReceiver(ctx, r2, filter);
        ReceiverUtils.registerNotExportedAppReceiver(ctx, r3, filter);
        ReceiverUtils.registerSignalReceiver(ctx, r4, filter);
        var all = List.of(r1, r2, r3, r4);
        // Whichever helper is used, each registration must carry RECEIVER_NOT_EXPORTED, and all
        // four must match.
        assertEquals(4, shadowOf(ctx).getRegisteredReceivers().stream()
                .filter(w -> all.contains(w.broadcastReceiver) && w.flags == Context.RECEIVER_NOT_EXPORTED).count());
        ctx.sendBroadcast(new Intent("PING"));
        // Delivery is posted to the main looper, so the looper must be idled before got is read.
        // The list must then equal the registration order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, got);
    }

    @Test
    public void binderAndStrictModeHelpers() {
        Binder binder = new Binder();
        assertSame(binder, ReceiverUtils.binderOf(new binder.BinderHolder(binder)));
        var builder = new StrictMode.ThreadPolicy.Builder();
        ReceiverUtils.detectUnbufferedIoPolicy(builder);
        // The policies are compared by toString, since each build yields a distinct object.
        assertEquals(new StrictMode.ThreadPolicy.Builder().detectUnbufferedIo().build().toString(), builder.build().toString());
    }
}
