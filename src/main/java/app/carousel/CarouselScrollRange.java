package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselOrientationHelper;

/**
 * Reports the edges of a CarouselLayoutManager's area for one orientation.
 * Kind 1 uses orientation 0, any other kind uses orientation 1.
 */
public final class CarouselScrollRange extends CarouselOrientationHelper {
    /**
     * The layout manager whose edges are reported.
     */
    public final CarouselLayoutManager layoutManager;

    /**
     * Constructor for CarouselScrollRange.
     * Initializes the layout manager and kind before the superclass is set up.
     *
     * @param layoutManager The layout manager whose edges are reported.
     * @param kind          Selects which orientation is reported.
     */
    public CarouselScrollRange(CarouselLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.layoutManager = layoutManager;
        // Kind 1 maps to orientation 0. Every other kind, including 0, maps to orientation 1.
        super(kind==1 ? 0 : 1,1);
    }

    public final int kind;

    /**
     * Returns the top edge.
     *
     * @return The top edge.
     */
    @Override
    public final int getParentTop() {
        // Kind 0 has its top at 0, its bottom at the full height, its left at getPaddingLeft() and
        // its right at width minus getPaddingRight(). Every other kind has its top at
        // getPaddingTop(), its bottom at height minus getPaddingBottom(), its left at 0 and its
        // right at the full width.
        switch (kind) {
            case 0:
                return 0;
            default:
                return layoutManager.getPaddingTop();
        }
    }

    /**
     * Returns the right edge.
     *
     * @return The right edge.
     */
    @Override
    public final int getParentRight() {
        switch (kind) {
            case 0:
            {
                RecyclerView.LayoutManager lm = this.layoutManager;
                // With width 1080 and a right padding of 24, the right edge is 1056.
                return lm.width - lm.getPaddingRight();
            }
            default:
                return this.layoutManager.width;
        }
    }

    /**
     * Returns the start edge.
     *
     * @return The start edge.
     */
    @Override
    public final int getParentStart() {
        switch (kind) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager lm = this.layoutManager;
                // For any kind other than 0, the start is the full width when isLayoutRtl() is
                // true, and 0 otherwise.
                return lm.isLayoutRtl() ? lm.width : 0;
        }
    }

    /**
     * Returns the bottom edge.
     *
     * @return The bottom edge.
     */
    @Override
        public final int getParentBottom() {
        switch (kind){
            case 0:
                return this.layoutManager.height;
            default:
            {
                RecyclerView.LayoutManager lm = this.layoutManager;
                return lm.height - lm.getPaddingBottom();
            }
        }
    }

    /**
     * Returns the left edge.
     *
     * @return The left edge.
     */
    @Override
    public final int getParentLeft() {
        switch (kind) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }
}
