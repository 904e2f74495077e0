// Stand-in for androidx RecyclerView: holds its layout manager and gives it the laid-out size; with its LayoutManager, ItemDecoration and SmoothScroller.Action.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) return;
        layoutManager.width = r - l;
        layoutManager.height = b - t;
    }

    /** The size and padding of its RecyclerView. */
    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        public int width;
        public int height;

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return recyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        public int getPaddingBottom() {
            return recyclerView.getPaddingBottom();
        }
    }

    /** Draws over the RecyclerView. */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }

    /** Scrolls the RecyclerView to a target position. */
    public abstract static class SmoothScroller {
        /** The scroll to run next. */
        public static class Action {
            public int dx;
            public int dy;
            public int duration;
            public Interpolator interpolator;
            public boolean updated;
        }
    }
}
