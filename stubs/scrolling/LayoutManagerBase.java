// Stand-in for RecyclerView.LayoutManager: the size and padding of its RecyclerView.
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutManagerBase {
    public RecyclerView recyclerView;
    public int width;
    public int height;

    public int C() {
        return recyclerView.getPaddingLeft();
    }

    public int E() {
        return recyclerView.getPaddingTop();
    }

    public int rightInset() {
        return recyclerView.getPaddingRight();
    }

    public int bottomInset() {
        return recyclerView.getPaddingBottom();
    }
}
