/*
 * Handles the widget's start and stop broadcasts. It makes sure the Flutter loader is initialized
 * and switches every detox widget to a loading state. It then queues the unchanged intent, with
 * its start or stop data URI, as JobIntentService work for MyHomeWidgetBackgroundService.
 */
package com.service;

import androidx.core.app.JobIntentService;
import androidx.core.app.JobIntentService.WorkEnqueuer;

import io.flutter.FlutterInjector;

import io.flutter.embedding.engine.loader.FlutterLoader;

import kotlin.jvm.internal.Intrinsics;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.lorlador.R;

public final class MyHomeWidgetBackgroundReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Log.d("flutter", "receiver onReceive");
        FlutterLoader instance = (FlutterLoader) FlutterInjector.instance().flutterLoader;
        // startInitialization must come first. ensureInitializationComplete then blocks until that
        // setup has finished.
        instance.startInitialization(context);
        instance.ensureInitializationComplete(context, null);
        final var manager = AppWidgetManager.getInstance(context);
        final var component = new ComponentName(context, DetoxWidgetProvider.class);
        final var widgetIds = manager.getAppWidgetIds(component);
        // One RemoteViews is applied to every id from DetoxWidgetProvider at once. The loading
        // text replaces the timer and waiting texts until the provider redraws.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.detox_widget);
        remoteViews.setViewVisibility(R.id.detox_timer_text, View.GONE);
        remoteViews.setViewVisibility(R.id.detox_waiting_text, View.GONE);
        remoteViews.setViewVisibility(R.id.detox_load_text, View.VISIBLE);
        manager.updateAppWidget(widgetIds, remoteViews);
        int jobId = MyHomeWidgetBackgroundService.JOB_ID;
        ComponentName serviceComponent = new ComponentName(context, MyHomeWidgetBackgroundService.class);
        // Does what JobIntentService.enqueueWork does. Under the shared lock it gets the enqueuer
        // for the service, binds it to the job id and queues the intent. ensureJobId throws if
        // this component was earlier enqueued with a different id.
        synchronized (JobIntentService.sLock) {
            WorkEnqueuer enqueuer = JobIntentService.getWorkEnqueuer(context, serviceComponent, true, jobId);
            enqueuer.ensureJobId(jobId);
            enqueuer.enqueueWork(intent);
        }
    }
}
