/*
 * Takes screen transitions with params; MeasurementEngine stores each as a "screen_view" event.
 */
package app.events;

import android.os.Bundle;

public interface ScreenTracker {
    MeasurementUtils utils();

    void logScreenView(ScreenInfo previous, ScreenInfo current, long time, boolean manual, Bundle params);
}
