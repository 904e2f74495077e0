// Stand-in for a Kotlin string-template helper: prefix, number, suffix.
package u;

public class a_2 {
    public static String d(int n, String pre, String post) {
        return pre + n + post;
    }
}
