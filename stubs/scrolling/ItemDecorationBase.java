// Stand-in for RecyclerView.ItemDecoration: draws over the RecyclerView.
package scrolling;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void drawDecoration(Canvas c, RecyclerView parent) {
    }
}
