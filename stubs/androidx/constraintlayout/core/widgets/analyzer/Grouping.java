// Stand-in for ConstraintLayout's Grouping: gathers a widget and the widgets linked to it into one group.
package androidx.constraintlayout.core.widgets.analyzer;

import app.constraint.ConstraintAnchor;
import app.constraint.ConstraintWidget;
import java.util.ArrayList;

public final class Grouping {
    /**
     * Unlike ConstraintLayout, which records a group on each widget and merges groups when it
     * meets a widget already grouped, this stub tracks membership only in the passed group's set,
     * so separate calls can put one widget into two groups.
     */
    public static WidgetGroup findDependents(ConstraintWidget widget, int orientation, ArrayList list, WidgetGroup group) {
        if (group == null) {
            group = new WidgetGroup(orientation);
            list.add(group);
        }
        if (group.widgets.add(widget)) {
            ConstraintAnchor first = orientation == 0 ? widget.left : widget.top;
            ConstraintAnchor second = orientation == 0 ? widget.right : widget.bottom;
            first.applyToDependents(orientation, group, list);
            second.applyToDependents(orientation, group, list);
        }
        return group;
    }
}
