// Stand-in for Kotlin's string-template helper.
package text;

public final class Concat {
    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
