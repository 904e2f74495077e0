package app.events;

import base.AppComponent;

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
