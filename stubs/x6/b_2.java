// Stand-in for Firebase's EncodingException.
package x6;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
