// Stand-in for Material SideSheetBehavior's settle tracker: posts the next settle step on the sheet view.
package sheets;

import android.view.View;
import app.carousel.TaskRunnable;

public class SettleRunnable {
    public final Object behavior;
    private final View view;
    public boolean posted;
    public int targetState;

    public SettleRunnable(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettling(int state) {
        targetState = state;
        if (posted) return;
        view.postOnAnimation(new TaskRunnable(this, 19));
        posted = true;
    }
}
