// Stand-in for a library object that exposes its IBinder (like android.os.Messenger).
package binder;

import android.os.IBinder;

public class BinderHolder {
    private final IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder;
    }
}
