// Stand-in for Material's SideSheetBehavior: its drag helper and state; with its StateSettlingTracker.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;
import app.carousel.TaskRunnable;

public class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    /** The state; 2 is settling. */
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Posts the next settle step on the sheet view. */
    public static class StateSettlingTracker {
        public final Object behavior;
        private final View view;
        public boolean isContinueSettlingRunnablePosted;
        public int targetState;

        public StateSettlingTracker(Object behavior, View view) {
            this.behavior = behavior;
            this.view = view;
        }

        public void continueSettlingToState(int state) {
            targetState = state;
            if (isContinueSettlingRunnablePosted) return;
            view.postOnAnimation(new TaskRunnable(this, 19));
            isContinueSettlingRunnablePosted = true;
        }
    }
}
