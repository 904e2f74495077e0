// Stand-in for Firebase's MultiFactorAssertion.
package n6;

public class t_2 {
}
