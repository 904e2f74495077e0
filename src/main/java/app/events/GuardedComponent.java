/*
 * Gives engine components the same one-time initialize guard: construction bumps the engine's
 * registered count, and initialize always counts and marks the component, ignoring what
 * doInitialize returns.
 */
package app.events;

public abstract class GuardedComponent extends EngineComponent {
    public boolean initialized;

    public GuardedComponent(MeasurementEngine app) {
        super(app);
        engine.registeredComponents++;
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
        }
        doInitialize();
        engine.initializedComponents++;
        initialized = true;
    }
}
