// Stand-in for Material's SideSheetBehavior: its drag helper and state.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    /** The state; 2 is settling. */
    public int h;

    public void r(int state) {
        h = state;
    }
}
