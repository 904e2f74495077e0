// Stand-in for Play's in-app review service proxy over a remote binder.
package inappreview;

import android.os.IBinder;
import com.google.android.play.core.inappreview.protocol.IInAppReviewService;

public class InAppReviewServiceProxy implements IInAppReviewService {
    private final IBinder remote;

    public InAppReviewServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
