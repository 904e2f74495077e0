// Stand-in for androidx ViewCompat.performReceiveContent: the view's receiver returns what it left.
package U;

public class N {
    public static androidx.core.view.ContentInfoCompat f(p.p_2 view, androidx.core.view.ContentInfoCompat payload) {
        return view.a.apply(payload);
    }
}
