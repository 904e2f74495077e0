/*
 * Checks the parent edges a CarouselScrollRange reports for a padded 1080 by 1920 RecyclerView,
 * once for each of its two kinds.
 */
package app.carousel;

import static org.junit.Assert.assertArrayEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.carousel.CarouselLayoutManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarouselScrollRangeTest {
    /**
     * Packs every reported edge and the orientation field into one array, so a single assertion
     * covers each kind.
     */
    private static int[] edges(CarouselScrollRange r) {
        return new int[] {r.getParentTop(), r.getParentBottom(), r.getParentLeft(), r.getParentRight(), r.getParentStart(), r.orientation};
    }

    @Test
    public void edgesOfBothKinds() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        // Padding is left 10, top 20, right 30, bottom 40.
        rv.setPadding(10, 20, 30, 40);
        CarouselLayoutManager lm = new CarouselLayoutManager(0);
        rv.setLayoutManager(lm);
        rv.layout(0, 0, 1080, 1920);
        // Kind 0 trims only the horizontal padding: left 10 and right 1080 - 30 = 1050. Top and
        // bottom keep the full 0 and 1920, and the orientation field reads 1.
        assertArrayEquals(new int[] {0, 1920, 10, 1050, 0, 1}, edges(new CarouselScrollRange(lm, 0)));
        // Kind 1 trims only the vertical padding: top 20 and bottom 1920 - 40 = 1880. Its
        // orientation field reads 0.
        assertArrayEquals(new int[] {20, 1880, 0, 1080, 0, 0}, edges(new CarouselScrollRange(lm, 1)));
    }
}
