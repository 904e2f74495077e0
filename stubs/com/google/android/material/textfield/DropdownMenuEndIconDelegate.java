// Stand-in for Material's DropdownMenuEndIconDelegate (the dropdown end icon): its text view and the expanded state it shows.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoComplete;
    public boolean popupShowing;
    public boolean expanded;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
