package com.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.lorlador.MainActivity;
import com.lorlador.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyHomeWidgetBackgroundReceiverTest {
    @Test
    public void buttonShowsLoadingAndRunsStartOnServiceChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears MainActivity.instance so no activity left by another test is present.
        MainActivity.instance = null;
        var widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(DetoxWidgetProvider.class, R.layout.detox_widget);
        new MyHomeWidgetBackgroundReceiver().onReceive(app, new Intent("es.antonborri.home_widget.action.BACKGROUND", Uri.parse("homeWidgetCounter://start")));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.detox_load_text).getVisibility());
        // The receiver only requests the service; Robolectric records that intent, and the test
        // starts the service with it.
        var service = Robolectric.buildService(MyHomeWidgetBackgroundService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // Tries up to 100 times, 20 ms apart, idling the main looper; if the channel is still null
        // after the loop, the assertion fails with NullPointerException.
        for (int i = 0; i < 100 && (service.backgroundChannel == null || service.backgroundChannel.messenger.sentToDart.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("start", service.backgroundChannel.messenger.sentToDart.get(0).method);
    }
}
