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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void recommendationPushPostsNotificationOpeningMainActivity() {
        MyFirebaseMessagingService.instance = null;
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("uid", "u1").putExtra("name", "Kim").putExtra("type", "2000");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(5, ((MethodCallDispatcher) MyFirebaseMessagingService.store.handler).kind);
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(null, 1234);
        assertEquals("dode", shown.getChannelId());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("u1", open.getStringExtra("uid"));
        assertEquals("2000", open.getStringExtra("type"));
    }
}
