/*
 * Root object that owns the context, clock, config, utils, logger and service client; its static
 * helpers throw when a component is missing.
 */
package app.events;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.util.DefaultClock;

public final class MeasurementApp implements ComponentHost {
    public int registeredComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final Context context;
    public final DefaultClock clock = new DefaultClock();
    public final ConfigFlags.Config config = new ConfigFlags.Config();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final Logger logger;
    public final ServiceClient client;
    public Boolean enabled;

    public MeasurementApp(Context context) {
        this.context = context;
        // this is handed out before client is assigned, so the logger's constructor and initialize
        // still see client as null.
        logger = new Logger(this);
        logger.initialize();
        client = new ServiceClient(this);
        client.initialize();
    }

    /**
     * The null check comes before checkInitialized, so a missing component fails with "Component
     * not created" rather than a NullPointerException.
     */
    public static void ensureInitialized(GuardedAppComponent component) {
        ensureCreated(component);
        component.checkInitialized();
    }

    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    @Override
    public Context zza() {
        return context;
    }

    @Override
    public DefaultClock zzb() {
        return clock;
    }

    @Override
    public Logger zzj() {
        return logger;
    }
}
