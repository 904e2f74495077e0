// Stand-in for androidx ViewDragHelper: advances its settle scroller.
package androidx.customview.widget;

import android.content.Context;
import android.widget.OverScroller;

public class ViewDragHelper {
    public final OverScroller scroller;

    public ViewDragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    /** True while the settle scroll still moves; callbacks are not used here. */
    public boolean continueSettling(boolean deferCallbacks) {
        return scroller.computeScrollOffset();
    }
}
