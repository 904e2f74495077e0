// Stand-in for Firebase's PhoneMultiFactorAssertion.
package n6;

public class y_2 extends t_2 {
    public final v a;

    public y_2(v credential) {
        a = credential;
    }
}
