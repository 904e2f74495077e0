// Stand-in for Firebase's TotpMultiFactorAssertion.
package n6;

public class B_2 extends t_2 {
}
