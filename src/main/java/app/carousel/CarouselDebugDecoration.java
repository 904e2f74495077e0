package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom decoration to draw debugging lines on a RecyclerView that uses
 * a CarouselLayoutManager.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    /**
     * Paint used to draw the debugging lines.
     */
    public final Paint paint = new Paint();
    /**
     * Unmodifiable list of debug lines; it is always empty.
     */
    public final List<DebugKeyline> lines = Collections.unmodifiableList(new ArrayList<>());

    /**
     * Constructor for CarouselDebugDecoration.
     * Initializes the paint with a stroke width of 5 pixels and a color of magenta.
     */
    public CarouselDebugDecoration() {
        paint.setStrokeWidth(5f);  // Set the stroke width of the line
        paint.setColor(Color.MAGENTA);  // Set the color of the line to magenta
    }

    /**
     * Draws the debugging lines on the canvas.
     *
     * @param c     The canvas on which to draw.
     * @param parent The RecyclerView that is currently being drawn.
     */
    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent) {
        // The stroke width is reset from the dimension resource on every draw, replacing the 5 set
        // in the constructor.
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        // Iterate through each line in the lines list and draw it on the canvas.
        for (DebugKeyline line : lines) {
            line.getClass();
            ThreadLocal scratch = androidx.core.graphics.ColorUtils.TEMP_ARRAY;
            // Blend magenta towards blue with a fraction of 0.
            float keep = 1.0F - 0.0F;
            // A fraction of 0 yields plain opaque magenta: alpha 255 × 1 + 255 × 0 = 255, red 255,
            // green 0, blue 255 × 1 + 255 × 0 = 255.
            float alpha = Color.alpha(Color.MAGENTA) * keep;
            float blendedAlpha = Color.alpha(Color.BLUE) * 0.0F + alpha;
            float red = Color.red(Color.MAGENTA) * keep;
            float blendedRed = Color.red(Color.BLUE) * 0.0F + red;
            float green = Color.green(Color.MAGENTA) * keep;
            float blendedGreen = Color.green(Color.BLUE) * 0.0F + green;
            float blue = Color.blue(Color.MAGENTA) * keep;
            paint.setColor(Color.argb((int) blendedAlpha, (int) blendedRed, (int) blendedGreen,
                    (int) (Color.blue(Color.BLUE) * 0.0F + blue)));

            // The cast requires the parent to use a CarouselLayoutManager. isHorizontal() picks the
            // axis: true draws along x = 0 between the orientation helper's top and bottom edges,
            // false draws along y = 0 between its left and right edges.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                // Draw a vertical line on the canvas.
                c.drawLine(
                        0, // startX
                        ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentTop(), // startY
                        0, // stopX
                        ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentBottom(), // stopY
                        paint);
            } else {
                // Draw a horizontal line on the canvas.
                c.drawLine(
                        ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentLeft(), // startX
                        0, // startY
                        ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentRight(), // stopX
                        0, // stopY
                        paint);
            }
        }
    }
}
