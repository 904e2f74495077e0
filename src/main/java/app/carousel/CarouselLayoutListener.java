package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Refreshes the carousel's layout manager whenever the bounds of its view change.
 */
public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    /**
     * The layout manager that this listener is associated with.
     */
    public final CarouselLayoutManager layoutManager;

    /**
     * Constructor for CarouselLayoutListener.
     * Initializes the layout manager for this listener.
     *
     * @param layoutManager The layout manager that this listener is associated with.
     */
    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Posts a refresh of the layout manager when any edge of the view has moved.
     *
     * @param v          The view whose layout has changed
     * @param left       The new left position of the view
     * @param top        The new top position of the view
     * @param right      The new right position of the view
     * @param bottom     The new bottom position of the view
     * @param oldLeft    The previous left position of the view
     * @param oldTop     The previous top position of the view
     * @param oldRight   The previous right position of the view
     * @param oldBottom  The previous bottom position of the view
     */
    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Only refresh when the bounds of the view actually changed.
        CarouselLayoutManager lm = this.layoutManager;
        // The getClass() call throws a NullPointerException here when no layout manager was given,
        // even if the bounds did not change.
        lm.getClass();
        // A layout pass that keeps all four edges posts nothing, so repeated identical layouts do
        // not queue refreshes.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        // The refresh is posted, not run inline, so refreshKeylineState() runs after this layout
        // callback returns; kind 0 of TaskRunnable makes that call.
        v.post(new TaskRunnable(lm,0));
    }
}
