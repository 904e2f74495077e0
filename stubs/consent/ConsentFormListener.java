// Stand-in for Google UMP's OnConsentFormLoadFailureListener.
package consent;

import com.google.android.ump.FormError;

public interface ConsentFormListener {
    void onConsentFormLoadFailure(FormError error);
}
