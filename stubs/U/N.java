// Stand-in for androidx ViewCompat.performReceiveContent: the view's receiver returns what it left.
package U;

public class N {
    public static e_2 f(p.p_2 view, e_2 payload) {
        return view.a.apply(payload);
    }
}
