/*
 * Redraws every placed detox widget from values in the HomeWidgetPreferences store. For each
 * widget id it reads isOn, startTime and mode, then chooses which status texts are visible. It
 * wires two clicks: the main button broadcasts a start or stop request to
 * MyHomeWidgetBackgroundReceiver, and the app button opens MainActivity. Values are only read
 * here. Missing keys fall back to off, zero and mode 0.
 */
package com.service;

import api.Api34Helper;

import kotlin.jvm.internal.Intrinsics;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.lorlador.MainActivity;
import com.lorlador.R;

import timeformat.TimeFormatter;

import java.util.Locale;

public final class DetoxWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The same store is read for each widget id, so all widgets show the same state.
        SharedPreferences preferences = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026ES, Context.MODE_PRIVATE)");

        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews is built per widget. Both branches below set all four status
            // texts, so no visibility depends on an earlier draw.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.detox_widget);

            final var isOn = preferences.getBoolean("isOn", false);
            long startTime = 0;
            int mode = 0;
            // startTime may be stored as an int. In that case getLong throws a ClassCastException,
            // and the value is re-read with getInt and widened to long.
            try {
                startTime = preferences.getLong("startTime", 0);
            } catch (Exception e) {
                Log.d("flutter", "startTime error: " + e);
                startTime = preferences.getInt("startTime", 0);
            }
            Log.d("flutter", "startTime: " + startTime);
            mode = preferences.getInt("mode", 0);

            // When on, the button shows the active icon and the waiting text shows the detox_now
            // string. A start-time line is also shown.
            if (isOn) {
                remoteViews.setImageViewResource(R.id.detox_active_btn, R.drawable.detox_active);
                remoteViews.setViewVisibility(R.id.detox_timer_text, View.GONE);
                remoteViews.setViewVisibility(R.id.detox_waiting_text, View.VISIBLE);
                remoteViews.setTextViewText(R.id.detox_waiting_text, context.getString(R.string.detox_now));
                remoteViews.setViewVisibility(R.id.detox_load_text, View.GONE);
                remoteViews.setViewVisibility(R.id.detox_start_text, View.VISIBLE);
                final var sLanguageCode = Locale.getDefault().getLanguage();
                final var koTest = Intrinsics.areEqual(sLanguageCode, "ko");
                // In a Korean locale the formatted time comes first, followed by a Korean suffix.
                // Other locales put "Start at " before the same TimeFormatter.format(startTime)
                // output.
                final var startAtTxt = koTest ? TimeFormatter.format(startTime).concat(" \uc2dc\uc791") : "Start at ".concat(TimeFormatter.format(startTime));
                remoteViews.setTextViewText(R.id.detox_start_text, startAtTxt);
            }
            else {
                remoteViews.setImageViewResource(R.id.detox_active_btn, R.drawable.detox_not_active);
                // When off with mode 0, the timer text is shown. Any other mode shows the
                // detox_waiting string instead. The start line is hidden in both cases.
                if (mode == 0) {
                    remoteViews.setViewVisibility(R.id.detox_timer_text, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.detox_waiting_text, View.GONE);
                    remoteViews.setViewVisibility(R.id.detox_start_text, View.GONE);
                }
                else {
                    remoteViews.setViewVisibility(R.id.detox_timer_text, View.GONE);
                    remoteViews.setViewVisibility(R.id.detox_waiting_text, View.VISIBLE);
                    remoteViews.setTextViewText(R.id.detox_waiting_text, context.getString(R.string.detox_waiting));
                    remoteViews.setViewVisibility(R.id.detox_start_text, View.GONE);
                }
                remoteViews.setViewVisibility(R.id.detox_load_text, View.GONE);
            }

            // The start and stop intents differ only in their data URI. Intent.filterEquals
            // compares data, so the two getBroadcast calls with request code 0 give two distinct
            // PendingIntents. Without that difference, FLAG_UPDATE_CURRENT would fold them into
            // one.
            Uri imageUri = Uri.parse("homeWidgetCounter://start");
            Intent imageIntent = new Intent(context, MyHomeWidgetBackgroundReceiver.class);
            imageIntent.setData(imageUri);
            imageIntent.setAction("es.antonborri.home_widget.action.BACKGROUND");
            int pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            var pendingIntent = PendingIntent.getBroadcast(context, 0, imageIntent, pendingFlags);
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(context, 0, intent, flags)");

            Uri imageUri2 = Uri.parse("homeWidgetCounter://stop");
            Intent imageIntent2 = new Intent(context, MyHomeWidgetBackgroundReceiver.class);
            imageIntent2.setData(imageUri2);
            imageIntent2.setAction("es.antonborri.home_widget.action.BACKGROUND");
            int pendingFlags2 = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            var pendingIntent2 = PendingIntent.getBroadcast(context, 0, imageIntent2, pendingFlags2);
            Intrinsics.checkNotNullExpressionValue(pendingIntent2, "getBroadcast(context, 0, intent, flags)");

            // Both PendingIntents are always built. Only one is attached: stop while on, start
            // while off.
            if (isOn) {
                pendingIntent = pendingIntent2;
            }
            remoteViews.setOnClickPendingIntent(R.id.detox_active_btn, pendingIntent);

            Intent intent = new Intent(context, MainActivity.class);
            intent.setData(null);
            intent.setAction("es.antonborri.home_widget.action.LAUNCH");
            PendingIntent activity;
            // Below API 34 the plain getActivity overload is used. On API 34 and later, an
            // ActivityOptions bundle passed through Api34Helper.configure34 is attached as well.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT is 0x04000000 | 0x08000000.
                activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(context, 0, intent, flags)");
            } else {
                ActivityOptions options = ActivityOptions.makeBasic();
                Api34Helper.configure34(options);
                activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT, options.toBundle());
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(context, 0, \u2026lags, options.toBundle())");
            }
            remoteViews.setOnClickPendingIntent(R.id.detox_app_btn, activity);

            // Pushes this widget's views. The loop repeats the whole build for the next id.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
