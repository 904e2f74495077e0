// Stand-in for Material's dropdown end icon: its text view and the expanded state it shows.
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownToggle {
    public final AutoCompleteTextView autoComplete;
    public boolean popupShowing;
    public boolean expanded;

    public DropdownToggle(AutoCompleteTextView autoComplete) {
        this.autoComplete = autoComplete;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
