// Stand-in for a measurement service call; the service answers with the app's id.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdl;

import app.events.AppInfo;
import app.events.ServiceClient;

public class ServiceCallTask implements Runnable {
    private final AppInfo appInfo;
    private final zzdl callback;

    public ServiceCallTask(ServiceClient client, AppInfo appInfo, zzdl callback, int kind) {
        this.appInfo = appInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bundle result = new Bundle();
        result.putString("r", appInfo.appId);
        callback.zza(result);
    }
}
