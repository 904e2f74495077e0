/*
 * Seeds HomeWidgetPreferences with an active detox (isOn true, startTime 60000), then creates a
 * detox widget through Robolectric's AppWidgetManager shadow so DetoxWidgetProvider draws it. The
 * test checks the drawn texts and the broadcast the stop button sends.
 */
package com.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;
import com.lorlador.R;
import com.quataza.etherium.switch_up.ForegroundService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetoxWidgetProviderTest {
    @Test
    public void onUpdateDrawsActiveWidgetWithStopButton() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("HomeWidgetPreferences", 0).edit()
                .putBoolean("isOn", true).putInt("startTime", 60000).commit();
        var widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(DetoxWidgetProvider.class, R.layout.detox_widget));
        // While the detox is on, the timer text is hidden and the waiting and start texts show.
        assertEquals(View.GONE, widget.findViewById(R.id.detox_timer_text).getVisibility());
        assertEquals("Detox in progress", ((TextView) widget.findViewById(R.id.detox_waiting_text)).getText().toString());
        assertEquals("Start at " + ForegroundService.formatTime(60000), ((TextView) widget.findViewById(R.id.detox_start_text)).getText().toString());
        widget.findViewById(R.id.detox_active_btn).performClick();
        assertEquals("homeWidgetCounter://stop", shadowOf(app).getBroadcastIntents().get(0).getDataString());
    }
}
