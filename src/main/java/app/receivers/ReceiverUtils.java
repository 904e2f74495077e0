/*
 * Static helpers that register broadcast receivers of several types with a context, each marked
 * not exported. One more helper returns a holder's binder, and another turns on a StrictMode
 * check. None of them keeps state, so they can be called in any order.
 */
package app.receivers;

import broadcast.AppReceiver;

import binder.BinderHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.StrictMode;

import signal.SignalReceiver;

public abstract class ReceiverUtils {
    public static IBinder binderOf(BinderHolder holder) {
        return holder.getBinder();
    }

    public static void registerBroadcastReceiver(
            Context context,
            android.content.BroadcastReceiver receiver,
            IntentFilter filter
    ) {
        // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching the receiver;
        // every register helper here passes this same flag.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAppReceiver(
            Context context,
            AppReceiver receiver,
            IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerNotExportedAppReceiver(
            Context context,
            AppReceiver receiver,
            IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerSignalReceiver(
            Context context,
            SignalReceiver receiver,
            IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void detectUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        // This changes the caller's builder in place, so it must run before build() for the
        // resulting policy to flag unbuffered I/O.
        builder.detectUnbufferedIo();
    }
}
