/*
 * Checks that drawing the carousel debug decoration sets its paint's stroke width to the Material
 * keyline-width dimension. The dimension is read through the same RecyclerView's resources.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselDebugDecorationTest {
    @Test
    public void strokeWidthComesFromTheDimen() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        CarouselDebugDecoration d = new CarouselDebugDecoration();
        // A blank canvas and a RecyclerView that was never laid out are enough to run the draw
        // pass.
        d.onDrawOver(new Canvas(), rv);
        // The zero delta demands an exact match with the resolved dimension.
        assertEquals(rv.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width), d.paint.getStrokeWidth(), 0f);
    }
}
