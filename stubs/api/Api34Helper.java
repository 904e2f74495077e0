// Stand-in for androidx's API 34 ActivityOptions helper.
package api;

import android.app.ActivityOptions;

public final class Api34Helper {
    public static void configure34(ActivityOptions options) {
        options.setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
