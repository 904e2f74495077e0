// Stand-in for the auth plugin's exception parser: an exception becomes a Flutter error.
package a;

public class a_2 {
    public static Throwable p(Exception e) {
        return new r8.b_2("unknown", e.getMessage(), null);
    }
}
