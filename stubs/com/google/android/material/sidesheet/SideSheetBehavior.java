// Stand-in for Material's SideSheetBehavior: its drag helper and state.
package com.google.android.material.sidesheet;

import dragging.ViewDragger;

public class SideSheetBehavior {
    public ViewDragger i;
    /** The state; 2 is settling. */
    public int h;

    public void r(int state) {
        h = state;
    }
}
