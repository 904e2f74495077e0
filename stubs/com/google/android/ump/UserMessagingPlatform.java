// Stand-in for Google UMP's UserMessagingPlatform, holding its OnConsentFormLoadFailureListener.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
