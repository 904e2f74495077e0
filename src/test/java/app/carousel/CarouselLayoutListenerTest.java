/*
 * Checks that the layout-change listener posts a refresh of the carousel layout manager to the
 * main looper. It posts only when a view's new bounds differ from its old ones.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.google.android.material.carousel.CarouselLayoutManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselLayoutListenerTest {
    @Test
    public void postsRefreshOnlyWhenAnEdgeMoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(activity);
        activity.setContentView(v);
        CarouselLayoutManager lm = new CarouselLayoutManager(0);
        CarouselLayoutListener listener = new CarouselLayoutListener(lm);
        // New and old bounds are both 0,0,10,10, so no refresh is posted.
        listener.onLayoutChange(v, 0, 0, 10, 10, 0, 0, 10, 10);
        // The right edge moves from 10 to 20, so exactly one refresh is posted.
        listener.onLayoutChange(v, 0, 0, 20, 10, 0, 0, 10, 10);
        // The refresh is posted, not called inline, so nothing has counted yet.
        assertEquals(0, lm.refreshes);
        // Draining the main looper runs the one posted refresh.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lm.refreshes);
    }
}
