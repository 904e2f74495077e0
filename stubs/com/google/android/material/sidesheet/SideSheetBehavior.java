// Stand-in for Material's SideSheetBehavior: its drag helper and state; with its StateSettlingTracker.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;
import app.carousel.TaskRunnable;

public class SideSheetBehavior {
    public ViewDragHelper i;
    /** The state; 2 is settling. */
    public int h;

    public void r(int state) {
        h = state;
    }

    /** Posts the next settle step on the sheet view. */
    public static class StateSettlingTracker {
        public final Object behavior;
        private final View view;
        public boolean posted;
        public int targetState;

        public StateSettlingTracker(Object behavior, View view) {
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
}
