/*
 * WorkManager job that waits three seconds and then posts an UpdateRunnable to the main thread.
 * The runnable carries this worker, a flag for whether ForegroundService.instance is set, and the
 * value 3. The worker reports success once the runnable is queued, not when it runs. An exception
 * during the wait or the posting is logged and turned into a failure result.
 */
package com.service;

import runnables.UpdateRunnable;

import io.flutter.embedding.engine.FlutterEngine;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.quataza.etherium.switch_up.ForegroundService;

import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result;

public final class BackWorker extends Worker {

    public final String channelName;
    public FlutterEngine flutterEngine;
    public final Context context;
    public MethodChannel methodChannel;
    public SharedPreferences saveAppData;

    public BackWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        channelName = "flutter.native/helper";
        context = ctx;
    }

    @Override
    public final Result doWork() {
        try {
            // Blocks only the WorkManager background thread. An interruption lands in the catch
            // and yields Failure.
            Thread.sleep(3000);
            Log.d("Test", "updateData");
            final var instance = ForegroundService.instance;
            // Only records whether the service instance currently exists. The instance itself is
            // not passed on.
            final var usage = instance != null;
            // doWork runs off the main thread, so the runnable is handed to the main looper to run
            // there.
            final var handler = new Handler(Looper.getMainLooper());
            handler.post(new UpdateRunnable(this, usage, 3));
            return Result.success();
        } catch (Exception e) {
            Log.e("Test", "Worker Exception " + e);
            return new Failure();
        }
    }
}
