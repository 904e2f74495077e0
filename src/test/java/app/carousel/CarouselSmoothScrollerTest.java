/*
 * Checks both modes of CarouselSmoothScroller. Kind 0 wraps a layout manager and adds no offsets.
 * Kind 1 wraps a SnapHelper and turns the helper's snap distance into a scroll action with a
 * duration.
 */
package app.carousel;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.google.android.material.carousel.CarouselLayoutManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselSmoothScrollerTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void carouselModeHasNoOffsetsAndSnapModeSetsTheAction() {
        // Kind 0 is the carousel mode, built on a layout manager.
        CarouselSmoothScroller c = new CarouselSmoothScroller(new CarouselLayoutManager(0), context, 0);
        View v = new View(context);
        // Carousel mode asks for no extra scroll on either axis.
        assertEquals(List.of(0, 0), List.of(c.calculateDxToMakeVisible(v, 0), c.calculateDyToMakeVisible(v, 0)));
        // Carousel mode gives no scroll vector for a target position.
        assertNull(c.computeScrollVectorForPosition(3));
        int[] distance = {30, -400};
        // The helper always returns this shared array, so later edits to it change the next snap
        // distance.
        SnapHelper snap = new SnapHelper() {
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View view) { return distance; }
        };
        // Snap mode needs the helper's recycler view, which is why one is attached before the
        // scroller is built.
        snap.recyclerView = new RecyclerView(context);
        CarouselSmoothScroller s = new CarouselSmoothScroller(snap, context, 1);
        RecyclerView.SmoothScroller.Action a = new RecyclerView.SmoothScroller.Action();
        s.onTargetFound(v, a);
        // 160 dpi: 400 px * 0.625 capped at 100; ceil(100 / 0.3356) = 298.
        assertEquals(List.of(30, -400, 298), List.of(a.dx, a.dy, a.duration));
        // The action is marked updated and given a decelerating interpolator.
        assertTrue(a.updated && a.interpolator instanceof DecelerateInterpolator);
        // With dy at 16, dx's 30 becomes the larger magnitude. That shows the duration follows the
        // larger of the two distances.
        distance[1] = 16;
        s.onTargetFound(v, a);
        // 30 px * 0.625 -> 19; ceil(19 / 0.3356) = 57.
        assertEquals(57, a.duration);
    }
}
