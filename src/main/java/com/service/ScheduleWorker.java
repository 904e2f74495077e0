package com.service;

import engine.FlutterEngineHolder;

import kotlin.jvm.internal.Intrinsics;

import channel.MethodChannelWrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import work.Failure;
import work.Result;

import schedule.ScheduleTask;

public final class ScheduleWorker extends Worker {

    public final String channelName;
    public FlutterEngineHolder methodChannel;
    public final Context context;
    public MethodChannelWrapper repository;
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
            // Waits three seconds first; an interrupt during the wait is caught and reported as
            // failure.
            Thread.sleep(3000);
            Log.d("flutter", "work");
            final var handler = new Handler(Looper.getMainLooper());
            // Scheduling work is posted to the main thread; the worker returns without waiting for
            // it.
            handler.post(new ScheduleTask(this, 18));
            // Success only confirms the task was posted, not that the schedule was applied.
            return Result.success();
        } catch (Exception e) {
            Log.e("Test", "Worker Exception " + e);
            // Any exception ends this run as failed, so the work is not retried.
            return new Failure();
        }
    }
}
