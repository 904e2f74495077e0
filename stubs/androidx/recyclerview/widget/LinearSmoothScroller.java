// Stand-in for androidx LinearSmoothScroller: offsets to show a view, and scroll time from its speed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {
    private final Context context;
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private float speed;

    public LinearSmoothScroller(Context context) {
        this.context = context;
    }

    /** Offset that fits [start, end] into [boxStart, boxEnd]: -1 aligns starts, 1 ends, 0 the nearest. */
    private static int fit(int start, int end, int boxStart, int boxEnd, int pref) {
        if (pref == -1) return boxStart - start;
        if (pref == 1) return boxEnd - end;
        if (boxStart - start > 0) return boxStart - start;
        return Math.min(boxEnd - end, 0);
    }

    /**
     * Reads the parent view's padding and the view's raw bounds, with no check that the layout
     * scrolls this way and none of the margins or decorations the library uses.
     */
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        View parent = (View) view.getParent();
        return fit(view.getLeft(), view.getRight(), parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), snapPreference);
    }

    public int calculateDyToMakeVisible(View view, int snapPreference) {
        View parent = (View) view.getParent();
        return fit(view.getTop(), view.getBottom(), parent.getPaddingTop(), parent.getHeight() - parent.getPaddingBottom(), snapPreference);
    }

    /** No layout manager gives a vector here. */
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }

    public void onTargetFound(View view, RecyclerView.SmoothScroller.Action action) {
        int dx = calculateDxToMakeVisible(view, 0);
        int dy = calculateDyToMakeVisible(view, 0);
        int time = (int) Math.ceil(calculateTimeForScrolling((int) Math.sqrt(dx * dx + dy * dy)) / 0.3356);
        if (time <= 0) return;
        action.dx = -dx;
        action.dy = -dy;
        action.duration = time;
        action.interpolator = decelerateInterpolator;
        action.updated = true;
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    public int calculateTimeForScrolling(int dx) {
        if (speed == 0f) speed = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
        return (int) Math.ceil(Math.abs(dx) * speed);
    }
}
