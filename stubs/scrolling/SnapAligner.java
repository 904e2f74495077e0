// Stand-in for RecyclerView's SnapHelper: its RecyclerView and the distance to snap a view.
package scrolling;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapAligner {
    public RecyclerView recyclerView;

    /** {dx, dy} that bring the view to its snap position. */
    public abstract int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View view);
}
