// Stand-in for Firebase's data encoder: holds its JSON config.
package z6;

public class a_2 {
    public final Object a;

    public a_2(c_2 config) {
        a = config;
    }
}
