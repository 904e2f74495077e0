// Stand-in for Play's in-app review service proxy over a remote binder.
package inappreview;

import android.os.IBinder;

public class InAppReviewServiceProxy implements InAppReviewService {
    private final IBinder remote;

    public InAppReviewServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
