/*
 * Handles a widget job: for each job it builds a new FlutterEngine and a "flutter.native/helper"
 * channel, then posts a WidgetServiceTask to the main thread when the URI asks for start or stop.
 */
package com.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.channel.MethodCallDispatcher;
import app.tasks2.WidgetServiceTask;
import bridge.ActivityBridge;
import androidx.core.app.JobIntentService;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/** Runs the widget button's start or stop on a background engine's channel. */
public final class MyHomeWidgetBackgroundService extends JobIntentService {
    /**
     * JobIntentService needs the same job id for all work enqueued to this service class.
     */
    public static final int JOB_ID = 1;
    public Context context;
    public SharedPreferences saveAppData;
    public MethodChannel backgroundChannel;

    @Override
    protected void onHandleWork(Intent intent) {
        context = this;
        saveAppData = getSharedPreferences("save_app_data", Context.MODE_PRIVATE);
        FlutterEngine engine = new FlutterEngine(this, null);
        backgroundChannel = new MethodChannel((ActivityBridge) engine.dartExecutor.binaryMessenger, "flutter.native/helper");
        backgroundChannel.setCallHandler(new MethodCallDispatcher(this, 6));
        // An intent with no data gives a null host and posts nothing, as does any host other than
        // start or stop.
        String host = intent.getData() == null ? null : intent.getData().getHost();
        // homeWidgetCounter://start or ://stop
        if ("start".equals(host) || "stop".equals(host)) {
            // onHandleWork runs on a background thread, so the task is posted to the main looper;
            // "start" maps to kind 0 and "stop" to kind 1.
            new Handler(Looper.getMainLooper()).post(new WidgetServiceTask(this, "start".equals(host) ? 0 : 1));
        }
    }
}
