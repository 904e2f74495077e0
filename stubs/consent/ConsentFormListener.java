// Stand-in for Google UMP's OnConsentFormLoadFailureListener.
package consent;

public interface ConsentFormListener {
    void onConsentFormLoadFailure(ConsentError error);
}
