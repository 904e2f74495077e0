// Stand-in for Material's CarouselOrientationHelper: the edges of a carousel layout manager's area.
package com.google.android.material.carousel;

public abstract class CarouselOrientationHelper {
    public final int orientation;
    public final int lastTotalSpace;

    public CarouselOrientationHelper(int orientation, int lastTotalSpace) {
        this.orientation = orientation;
        this.lastTotalSpace = lastTotalSpace;
    }

    public abstract int getParentTop();

    public abstract int getParentBottom();

    public abstract int getParentLeft();

    public abstract int getParentRight();

    public abstract int getParentStart();
}
