/*
 * Checks the one-time initialize guard of GuardedAppComponent and GuardedComponent, and how each
 * updates its owner's counters.
 */
package app.events;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuardedComponentTest {
    @Test
    public void initializesOnceCountedByEachRule() {
        MeasurementEngine engine = RawEventProcessorTest.engine();
        MeasurementApp app = engine.app;
        // The app's logger is already initialized by the shared engine setup, so a second
        // initialize throws.
        assertThrows(IllegalStateException.class, app.logger::initialize);
        GuardedAppComponent appPart = new GuardedAppComponent(app) {
            @Override public boolean doInitialize() { return true; }
        };
        appPart.initialize();
        // For this app-level part, checkInitialized still throws after initialize.
        assertThrows(IllegalStateException.class, appPart::checkInitialized);
        // The app counts 3 registered components and 2 initialized ones.
        assertEquals(3, app.registeredComponents);
        assertEquals(2, app.initializedComponents.get());

        GuardedComponent enginePart = new GuardedComponent(engine) {
            @Override public boolean doInitialize() { return true; }
        };
        enginePart.initialize();
        enginePart.checkInitialized();
        // An engine-level part adds one to the engine's own counter.
        assertEquals(1, engine.initializedComponents);
        // Initializing the same part twice throws.
        assertThrows(IllegalStateException.class, enginePart::initialize);
    }
}
