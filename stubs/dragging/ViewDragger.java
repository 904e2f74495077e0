// Stand-in for androidx ViewDragHelper: advances its settle scroller.
package dragging;

import android.content.Context;
import android.widget.OverScroller;

public class ViewDragger {
    public final OverScroller scroller;

    public ViewDragger(Context context) {
        scroller = new OverScroller(context);
    }

    /** True while the settle scroll still moves. */
    public boolean keepSettling() {
        return scroller.computeScrollOffset();
    }
}
