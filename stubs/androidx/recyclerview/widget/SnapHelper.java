// Stand-in for androidx SnapHelper: its RecyclerView and the distance to snap a view.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class SnapHelper {
    public RecyclerView recyclerView;

    /** {dx, dy} that bring the view to its snap position. */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view);
}
