// Stand-in for androidx RecyclerView: holds its layout manager and gives it the laid-out size.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import scrolling.LayoutManagerBase;

public class RecyclerView extends ViewGroup {
    private LayoutManagerBase layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManagerBase getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManagerBase layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) return;
        layoutManager.width = r - l;
        layoutManager.height = b - t;
    }
}
