// Stand-in for Google UMP's OnConsentInfoUpdateSuccessListener.
package consent;

public interface ConsentInfoListener {
    void onConsentInfoUpdateSuccess();
}
