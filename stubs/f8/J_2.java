// Stand-in for the auth plugin's Pigeon phone assertion.
package f8;

public class J_2 {
    public String a;
    public String b;

    public J_2(String verificationId, String code) {
        a = verificationId;
        b = code;
    }
}
