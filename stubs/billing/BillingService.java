// Stand-in for the Play Store billing service: every call is answered "billing unavailable", never paid.
package billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface BillingService {
    BillingService UNAVAILABLE = (apiVersion, packageName, extras, callback) -> callback.onResult(Responses.unavailable);

    void zzo(int apiVersion, String packageName, Bundle extras, ServiceCallback callback) throws RemoteException;
}
