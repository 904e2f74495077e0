/*
 * WorkManager job that sleeps three seconds and then posts a ScheduleTask, holding this worker and
 * the value 18, to the main looper. Success is reported once the task is queued, before it runs.
 * An interrupted sleep or any other exception is logged and returns a failure result.
 */
package com.service;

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

import androidx.work.ListenableWorker.Result.Failure;
import androidx.work.ListenableWorker.Result;

import schedule.ScheduleTask;

public final class ScheduleWorker extends Worker {

    public final String channelName;
    public FlutterEngine flutterEngine;
    public final Context context;
    public MethodChannel methodChannel;
    public SharedPreferences saveAppData;

    public ScheduleWorker(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
        this.channelName = "flutter.native/helper";
        this.context = ctx;
    }

    @Override
    public final Result doWork() {
        try {
            // The wait runs on WorkManager's background thread, not the main thread.
            Thread.sleep(3000);
            Log.d("flutter", "work");
            final var handler = new Handler(Looper.getMainLooper());
            // The task runs later on the main looper. doWork does not wait for it to finish.
            handler.post(new ScheduleTask(this, 18));
            return Result.success();
        } catch (Exception e) {
            Log.e("Test", "Worker Exception " + e);
            return new Failure();
        }
    }
}
