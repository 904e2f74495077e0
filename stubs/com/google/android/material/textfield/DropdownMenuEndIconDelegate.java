// Stand-in for Material's DropdownMenuEndIconDelegate (the dropdown end icon): its text view and the checked state its icon shows.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean isEndIconChecked;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    public void setEndIconChecked(boolean checked) {
        this.isEndIconChecked = checked;
    }
}
