/*
 * Runs one of three screen or property updates, chosen by type. Type 0 sets the engine's current
 * screen app id and screen info. Type 1 hands a property value to a PropertyRecorder. Any other
 * type cleans and validates a parameter bundle, then logs a screen view with two ScreenInfo
 * values.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzia;

public final class DispatchTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object owner;
    public final long time;

    /**
     * What first, second, third and owner hold depends on type; run() casts owner to zzia,
     * PropertyRecorder or ScreenTracker.
     */
    public DispatchTask(Object owner, Object first, Object second, Object third, long time, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
        this.owner = owner;
    }


    @Override
    public final void run() {
        switch (type) {
            case 0:
                String appIdValue = (String) this.second;

                zzia service = (zzia) this.owner;
                String screenName = (String) this.first;

                // A null screen name clears the screen info only when no app id is recorded or the
                // recorded one matches; with "a" recorded and "b" incoming, both fields stay as
                // they were.
                if (screenName == null) {
                    MeasurementEngine engine = service.a;
                    engine.zzl().checkOnWorkerThread();
                    String current = engine.screenAppId;

                    if (current == null || current.equals(appIdValue)) {
                        engine.screenAppId = appIdValue;
                        engine.screenInfo = null;
                    }
                    return;
                } else {

                    // The ScreenInfo takes third before the screen name, together with the task's
                    // time.
                    ScreenInfo screenInfo = new ScreenInfo((String) this.third, screenName, this.time);

                    MeasurementEngine engine = service.a;
                    engine.zzl().checkOnWorkerThread();
                    String current = engine.screenAppId;

                    if (current != null) {
                        current.equals(appIdValue);
                    }
                    // With a screen name, the app id and screen info are replaced whatever app id
                    // was recorded before.
                    engine.screenAppId = appIdValue;
                    engine.screenInfo = screenInfo;
                    return;
                }
            case 1:
                Object propertyValue = this.third;
                long propertyTime = this.time;
                String origin = (String) this.first;
                String propertyName = (String) this.second;

                ((PropertyRecorder) this.owner).record(propertyTime, propertyValue, origin, propertyName);
                return;
            default:
                Bundle screenParams = (Bundle) this.first;
                // Both keys are removed before validation, so the bundle passed on holds neither.
                screenParams.remove("screen_name");
                screenParams.remove("screen_class");
                ScreenTracker tracker = (ScreenTracker) this.owner;
                Bundle bundle = tracker.utils().validateParams("screen_view", screenParams, null, false);
                tracker.logScreenView((ScreenInfo) this.second, (ScreenInfo) this.third, this.time, true, bundle);
                return;
        }
    }

}
