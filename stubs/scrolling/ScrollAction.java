// Stand-in for RecyclerView.SmoothScroller.Action: the scroll to run next.
package scrolling;

import android.view.animation.Interpolator;

public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean updated;
}
