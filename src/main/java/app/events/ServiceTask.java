/*
 * Runs one of two dynamite-service requests, chosen by type, both answering through the zzdl
 * callback. Type 0 gets the client's app info and submits a ServiceCallTask carrying it with code
 * 24. Any other type sends the app's enabled flag.
 */
package app.events;

import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import com.google.android.gms.measurement.internal.Checks;
import com.google.android.gms.measurement.internal.ServiceCallTask;

public final class ServiceTask implements Runnable {

    public final int type;
    public final zzdl callback;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service, zzdl callback, int type) {
        this.type = type;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ServiceClient client = Checks.requireClient(this.service.a);
                AppInfo appInfo = client.appInfo(false);
                client.submit(new ServiceCallTask(client, appInfo, this.callback, 24));
                return;
            case 1:
            default:
                AppMeasurementDynamiteService dynamiteService = this.service;
                MeasurementUtils utils = dynamiteService.a.utils;

                // The utils object is checked as created before it sends the answer.
                MeasurementApp.ensureCreated(utils);
                MeasurementApp app = dynamiteService.a;
                // A null enabled value is sent as false.
                boolean enabled = app.enabled != null && app.enabled;

                utils.sendBoolean(this.callback, enabled);
        }
    }
}
