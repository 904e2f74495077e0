// Stand-in for androidx ViewCompat.performReceiveContent: the view's receiver returns what it left.
package androidx.core.view;

import androidx.appcompat.widget.AppCompatEditText;

public class ViewCompat {
    public static ContentInfoCompat performReceiveContent(AppCompatEditText view, ContentInfoCompat payload) {
        return view.receiveContentListener.apply(payload);
    }
}
