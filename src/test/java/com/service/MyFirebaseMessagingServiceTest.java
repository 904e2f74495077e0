/*
 * Feeds two Firebase messaging intents to MyFirebaseMessagingService, a note (type 3000) and a
 * recommendation (type 2000). Each must post a notification on channel dode whose content intent
 * carries its own uid and type, and the static method channel's dispatcher kind must be 5.
 */
package com.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.channel.MethodCallDispatcher;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    static Intent push(String uid, String type) {
        // Builds the extras a data message carries here: uid, name and type.
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("uid", uid).putExtra("name", "Kim").putExtra("type", type);
    }

    static Intent opened(MyFirebaseMessagingService service, int id) {
        // Finds the notification by null tag and id, checks its channel, and returns the intent
        // saved in its content PendingIntent.
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(null, id);
        assertEquals("dode", shown.getChannelId());
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void notesAndRecommendationsOpenMainActivityWithTheirOwnUid() {
        // The engine field is static, so it is cleared to keep one left by another test from being
        // reused.
        MyFirebaseMessagingService.flutterEngine = null;
        ServiceController<MyFirebaseMessagingService> controller = Robolectric.buildService(MyFirebaseMessagingService.class, push("u1", "3000")).create().startCommand(0, 1);
        controller.withIntent(push("u2", "2000")).startCommand(0, 2);
        // Advances the main looper by one second so delayed posts run before the checks.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(5, ((MethodCallDispatcher) MyFirebaseMessagingService.methodChannel.handler).kind);
        // Notes use id 1235 and recommendations 1234, so both notifications stay side by side,
        // each with its own intent.
        Intent note = opened(controller.get(), 1235);
        assertEquals("u1", note.getStringExtra("uid"));
        assertEquals("3000", note.getStringExtra("type"));
        Intent recommendation = opened(controller.get(), 1234);
        assertEquals("u2", recommendation.getStringExtra("uid"));
        assertEquals("2000", recommendation.getStringExtra("type"));
    }
}
