/*
 * Adds a one-time initialize guard to AppComponent and counts components on the app: one
 * registration per construction, and one initialization each time doInitialize returns false.
 */
package app.events;

import com.google.android.gms.measurement.internal.AppComponent;

public abstract class GuardedAppComponent extends AppComponent {
    public boolean initialized;

    public GuardedAppComponent(MeasurementApp app) {
        super(app);
        this.app.registeredComponents++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!doInitialize()) {
            this.app.initializedComponents.incrementAndGet();
            initialized = true;
        }
    }
}
