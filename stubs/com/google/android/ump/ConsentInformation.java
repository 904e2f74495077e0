// Stand-in for Google UMP's ConsentInformation, holding its OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
