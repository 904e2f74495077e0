package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Mode 0 serves a CarouselLayoutManager and mode 1 a SnapHelper. Each branch casts owner, so
 * owner must match the mode. Any other mode uses the base behaviour in every method.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode; // 0: owner is a CarouselLayoutManager, 1: owner is a SnapHelper
    public final Object owner;

    public CarouselSmoothScroller(Object owner, Context context, int mode) {
        // Set before super() so the overrides already see the mode during construction.
        this.mode = mode;
        this.owner = owner;
        super(context);
    }

    // ---- Carousel logic (mode=0) ----
    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            // In mode 0 both offsets are 0 and no scroll vector is returned. getClass() only
            // forces a NullPointerException for a null owner.
            case 0: {
                CarouselLayoutManager ams = (CarouselLayoutManager) owner;
                ams.getClass();
                return 0;
            }
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (mode) {
            case 0: {
                CarouselLayoutManager ams = (CarouselLayoutManager) owner;
                ams.getClass();
                return 0;
            }
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (mode) {
            case 0: {
                CarouselLayoutManager ams = (CarouselLayoutManager) owner;
                ams.getClass();
                return null;
            }
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    // ---- Snap logic (mode=1) ----
    @Override
    public void onTargetFound(View targetView, RecyclerView.SmoothScroller.Action action) {
        switch (mode) {
            case 1: {
                SnapHelper outer = (SnapHelper) owner;
                int[] snapDistances = outer.calculateDistanceToFinalSnap(outer.recyclerView.getLayoutManager(),targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                // The time is divided by 0.3356 and rounded up. In mode 1
                // calculateTimeForScrolling is capped at 100, so the longest snap takes
                // ceil(100 / 0.3356) = 298. A time of 0 leaves the action unchanged.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                if (time > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = decelerateInterpolator;
                    action.updated = true;
                }
                break;
            }
            default: {
                super.onTargetFound(targetView, action);
                break;
            }
        }
    }
    // ---- Speed and timing overrides ----
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode){
            case 0: return super.calculateSpeedPerPixel(displayMetrics);
            // Speed shrinks as density grows: at 160 dpi it is 0.625 per pixel, at 480 dpi about
            // 0.208.
            case 1: return 100f / displayMetrics.densityDpi;
            default: return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
    @Override
    public int calculateTimeForScrolling(int dx) {
        int return_max = 0;
        switch (mode){
            case 0:
                return_max = super.calculateTimeForScrolling(dx);
                break;
            case 1:
                return_max = Math.min(100,super.calculateTimeForScrolling(dx));
                break;
            default:
                return_max = super.calculateTimeForScrolling(dx);
                break;
        }
        return return_max;
    }
}
