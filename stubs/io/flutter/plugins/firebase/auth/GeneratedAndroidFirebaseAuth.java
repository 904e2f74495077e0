// Stand-in for the auth plugin's Pigeon messages: the phone assertion.
package io.flutter.plugins.firebase.auth;

public class GeneratedAndroidFirebaseAuth {
    public static class PigeonPhoneMultiFactorAssertion {
        public String verificationId;
        public String verificationCode;

        public PigeonPhoneMultiFactorAssertion(String verificationId, String verificationCode) {
            this.verificationId = verificationId;
            this.verificationCode = verificationCode;
        }
    }
}
