// Stand-in for Material's ClearTextEndIconDelegate (the clear-text end icon).
package com.google.android.material.textfield;

public abstract class ClearTextEndIconDelegate {
    public abstract void animateIcon(boolean show);
}
