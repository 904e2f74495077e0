// Stand-in for Material's CarouselLayoutManager: orientation, keyline refresh and its orientation helper.
package com.google.android.material.carousel;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.carousel.CarouselScrollRange;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    public final CarouselOrientationHelper orientationHelper;
    public int refreshes;

    /** Orientation 0 is horizontal, 1 vertical. */
    public CarouselLayoutManager(int orientation) {
        this.orientation = orientation;
        orientationHelper = new CarouselScrollRange(this, orientation == 0 ? 1 : 0);
    }

    /** Refreshes the keyline state and asks for a new layout. */
    public void refreshKeylineState() {
        refreshes++;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    public boolean isHorizontal() {
        return orientation == 0;
    }

    public boolean isLayoutRtl() {
        return recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
