// Stand-in for Firebase's PhoneAuthCredential.
package n6;

public class v {
    public final String a;
    public final String b;

    private v(String verificationId, String code) {
        a = verificationId;
        b = code;
    }

    public static v v(String verificationId, String code) {
        return new v(verificationId, code);
    }
}
