package app.events;

/** Client of the bound measurement service; calls run as soon as they are submitted. */
public final class ServiceClient extends GuardedAppComponent {

    public ServiceClient(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public AppInfo appInfo(boolean forUpload) {
        return new AppInfo(app.zza().getPackageName());
    }

    public void submit(Runnable call) {
        call.run();
    }
}
