/*
 * Receives Firebase Cloud Messaging messages and turns data payloads into localized local
 * notifications. onMessageReceived only logs the sender and posts a TaskRunnable to the main
 * thread. showDataNotification reads uid, name and type from the data map. For type 2000 or 3000
 * it schedules a NotificationTask one second later. createNotificationChannel builds the
 * NotificationManagerCompat and registers a channel only when the "dode" channel is absent.
 */
package com.service;

import androidx.core.app.NotificationManagerCompat.Api26Impl;
import androidx.core.app.NotificationManagerCompat;

import io.flutter.embedding.engine.FlutterEngine;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

import io.flutter.plugin.common.MethodChannel;

import android.app.NotificationChannel;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Locale;

import notificationchannel.ChannelFactory;

import app.tasks2.NotificationTask;

import androidx.work.impl.WorkManagerImpl;

import app.tasks.TaskRunnable;

import notification.NotificationHelper;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static FlutterEngine flutterEngine;
    public static MethodChannel methodChannel;
    public final WorkManagerImpl workManager;
    public NotificationManagerCompat notificationManager;
    public SharedPreferences saveAppData;

    public MyFirebaseMessagingService() { workManager = WorkManagerImpl.create(this); }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("Test", "Message received from: " + remoteMessage.bundle.getString("from"));
        final var handler = new Handler(Looper.getMainLooper());
        // The callback returns at once. The work runs later on the main looper as a TaskRunnable
        // given 12, this service and the message.
        handler.post(new TaskRunnable(12, this, remoteMessage));
    }

    public final void showDataNotification(RemoteMessage message) {
        // Missing keys become empty strings, so the code below never sees null. Each key is looked
        // up twice, once to test and once to read.
        final var senderUid = message.getData().getOrDefault("uid", null) != null ? message.getData().getOrDefault("uid", null) : "";
        final var senderName = message.getData().getOrDefault("name", null) != null ? message.getData().getOrDefault("name", null) : "";
        final var notiType = message.getData().getOrDefault("type", null) != null ? message.getData().getOrDefault("type", null) : "";

        // An empty uid drops the message with no notification. So does any type other than "2000"
        // or "3000".
        if (senderUid.length() > 0) {
            // Type 2000: the title is the sender name plus a locale-chosen suffix, the body is a
            // fixed localized line, and NotificationTask gets 0 as its last argument.
            if (notiType.equals("2000")) {
                final var sLanguageCode = Locale.getDefault().getLanguage();
                final var koTest = Intrinsics.areEqual(sLanguageCode, "ko");
                final var title = senderName + (koTest ? "\ub2d8\uc774 \ub514\ud1a1\uc2a4 \uad8c\uc720 \uc54c\ub9bc\uc744 \ubcf4\ub0c8\uc5b4\uc694!" : " recommend detox to you!");
                final var body = koTest ? "\ud074\ub9ad \uc2dc \uc571\uc73c\ub85c \uc774\ub3d9\ud569\ub2c8\ub2e4." : "Click then, go to the app.";
                final var handler = new Handler(Looper.getMainLooper());
                // The notification is delivered 1000 ms later on the main thread, not immediately.
                handler.postDelayed(new NotificationTask(this, senderUid, title, body, 0), 1000);
            } else if (notiType.equals("3000")) {
                final var content = message.getData().getOrDefault("content", null) != null ? message.getData().getOrDefault("content", null) : "";
                final var sLanguageCode = Locale.getDefault().getLanguage();
                final var koTest = Intrinsics.areEqual(sLanguageCode, "ko");
                final var title = senderName + (koTest ? "\ub2d8\uc774 \ucabd\uc9c0\ub97c \ubcf4\ub0c8\uc5b4\uc694!" : " send note!");
                final var body = content;
                final var handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new NotificationTask(this, senderUid, title, body, 1), 1000);
            }
        }
    }

    public final void createNotificationChannel() {
        // A new compat wrapper is made on each call and kept in the field.
        notificationManager = new NotificationManagerCompat(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built and registered only when no channel with id "dode" exists yet,
            // so repeated calls do not register it again. The inner SDK checks repeat the outer
            // one.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Api26Impl.getNotificationChannel(notificationManager.manager, "dode") : null) == null) {
                NotificationHelper.init();
                NotificationChannel channel = ChannelFactory.create();
                Intrinsics.checkNotNull(notificationManager);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Api26Impl.createNotificationChannel(notificationManager.manager, channel);
                }
            }
        }
    }
}
