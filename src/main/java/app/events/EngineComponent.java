/*
 * Base for components tied to a MeasurementEngine: it registers under the engine's app and checks
 * that calls run on the engine's Worker looper.
 */
package app.events;

import com.google.android.gms.measurement.internal.AppComponent;

public abstract class EngineComponent extends AppComponent {
    public final MeasurementEngine engine;

    public EngineComponent(MeasurementEngine engine) {
        super(engine.app);
        this.engine = engine;
    }

    public void checkOnWorkerThread() {
        engine.zzl().checkOnWorkerThread();
    }
}
