package app.scan;

import io.flutter.plugin.common.MethodChannel;

import consent.ConsentError;
import consent.ConsentFormListener;
import consent.ConsentInfoListener;

/**
 * Bridges consent form and info callbacks onto a single channel reply.
 */
public final class ConsentCallback implements ConsentFormListener, ConsentInfoListener {
 public final MethodChannel.Result listener;

 public ConsentCallback(MethodChannel.Result result) {
    this.listener = result;
 }

 @Override
 public void onConsentFormLoadFailure(ConsentError consentError) {
    // The numeric error code is sent as a decimal string alongside the message.
    this.listener.error(null, Integer.toString(consentError.errorCode), consentError.message);
 }

 @Override
 public void onConsentInfoUpdateSuccess() {
    this.listener.success(null);
 }
}
