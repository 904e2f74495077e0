// Stand-in for androidx SplashScreen: its API 31+ installer (the older installer is an ActivityBridge kind).
package androidx.core.splashscreen;

import android.app.Activity;
import bridge.ActivityBridge;

public final class SplashScreen {
    public static class Impl31 extends ActivityBridge {
        public Impl31(Activity activity) {
            super(activity, 0);
        }
    }
}
