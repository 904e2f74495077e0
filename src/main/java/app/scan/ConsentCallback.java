/*
 * Adapts consent SDK callbacks to a Flutter MethodChannel result. A successful consent-info update
 * replies with success(null). A form load failure replies with a null error code, the SDK error
 * code as text in the message slot, and the SDK message as details.
 */
package app.scan;

import io.flutter.plugin.common.MethodChannel;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
 public final MethodChannel.Result listener;

 public ConsentCallback(MethodChannel.Result result) {
    this.listener = result;
 }

 @Override
 public void onConsentFormLoadFailure(FormError consentError) {
    this.listener.error(null, Integer.toString(consentError.getErrorCode()), consentError.getMessage());
 }

 @Override
 public void onConsentInfoUpdateSuccess() {
    this.listener.success(null);
 }
}
