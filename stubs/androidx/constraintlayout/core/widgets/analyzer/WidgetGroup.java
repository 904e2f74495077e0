// Stand-in for ConstraintLayout's WidgetGroup: the widgets linked together in one orientation.
package androidx.constraintlayout.core.widgets.analyzer;

import app.constraint.ConstraintWidget;
import java.util.LinkedHashSet;

public class WidgetGroup {
    public final int orientation;
    public final LinkedHashSet<ConstraintWidget> widgets = new LinkedHashSet<>();

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }
}
