/*
 * Models one anchor of a layout widget. It holds the anchor's link to a target anchor, with a
 * margin and a gone margin, and the reverse set of anchors that link to it. It also keeps a
 * resolved margin and a solver variable that is built on first use. connectInternal sets the
 * target and adds this anchor to the target's dependents, and reset undoes both and clears the
 * margins. Each link therefore leaves a back-reference that applyToDependents and
 * hasConnectedDependent walk. isValidConnection decides which pairs of anchor types may link,
 * unless the caller forces the link.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import enumnames.EnumNames;

import enums.EnumOrdinals;

import androidx.constraintlayout.core.SolverVariable;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    /**
     * Integer.MIN_VALUE means no gone margin is set, so getEffectiveMargin keeps offset even when
     * the target's owner is gone.
     */
    public int goneMargin;
    /**
     * Anchors whose target is this one. The set is created on the first connection to this anchor,
     * and reset sets it back to null once its last entry leaves.
     */
    public HashSet dependents;
    public final ConstraintWidget owner;
    /**
     * Resolved margin, returned by getMargin only after setMargin has set resolved.
     */
    public int margin;
    /**
     * Margin given at connect time; getEffectiveMargin starts from this value.
     */
    public int offset;
    public final int type;
    public boolean resolved;
    public ConstraintAnchor target;
    public SolverVariable solverVariable;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.dependents = null;
        this.offset = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.owner = owner;
        this.type = type;
    }

    /**
     * Links without a gone margin and without forcing; the boolean result is dropped, so an
     * invalid pair leaves the anchor unchanged.
     */
    public final void connect(ConstraintAnchor to, int margin) {
        connectInternal(to, margin, Integer.MIN_VALUE, false);
    }

    public final boolean connectInternal(ConstraintAnchor to, int margin, int goneMargin, boolean forceConnection) {
        // A null target acts as a disconnect and reports success.
        if (to == null) {
            reset();
            return true;
        }
        // forceConnection skips the type check, so any two anchors can be linked.
        if (!forceConnection && !isValidConnection(to)) {
            return false;
        }
        this.target = to;
        if (to.dependents == null) {
            to.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        // The new margin and gone margin replace earlier ones, while the resolved margin and its
        // flag are left untouched.
        this.offset = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * For each anchor that targets this one, passes that anchor's owner widget to
     * Grouping.findDependents with the same direction, list and group. The walk thus spreads to
     * the widgets whose anchors point here.
     */
    public final void applyToDependents(int direction, WidgetGroup dependents, ArrayList dependentsList) {
        HashSet anchor = this.dependents;
        if (anchor != null) {
            Iterator iterator = anchor.iterator();
            while (iterator.hasNext()) {
                ConstraintWidget constraintWidget = ((ConstraintAnchor) iterator.next()).owner;
                Grouping.findDependents(constraintWidget, direction, dependentsList, dependents);
            }
        }
    }

    /**
     * Returns 0 until setMargin runs, and returns 0 again after reset clears resolved.
     */
    public final int getMargin() {
        if (this.resolved) {
            return this.margin;
        }
        return 0;
    }

    // visibility 8 is gone: a gone owner has no margin, a gone target switches to the gone margin when one is set
    public final int getEffectiveMargin() {
        int margin;
        if (this.owner.visibility == View.GONE) {
            margin = 0;
        } else {
            margin = this.offset;
            // For example, with offset 8 and goneMargin 16, a gone target gives 16 and a visible
            // target gives 8; a gone owner gives 0 whatever the other values are.
            if (this.goneMargin != Integer.MIN_VALUE) {
                ConstraintAnchor target = this.target;
                if (target != null && target.owner.visibility == View.GONE) {
                    margin = this.goneMargin;
                }
            }
        }
        return margin;
    }

    /**
     * Mapped cases 1 to 4 (left, top, right, bottom) return the owner's opposite anchor, and cases
     * 0 and 5 to 8 return null; any other type throws AssertionError.
     */
    public final ConstraintAnchor getAnchorForType() {
        ConstraintAnchor it = null;
        switch (EnumOrdinals.ordinal(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return it;
            case 1:
                return this.owner.right;
            case 2:
                return this.owner.bottom;
            case 3:
                return this.owner.left;
            case 4:
                return this.owner.top;
            default:
                String name = EnumNames.anchorTypeName(this.type);
                throw new AssertionError(name);
        }
    }

    /**
     * Asks each dependent for its anchor from getAnchorForType and returns true at the first one
     * that has a target; with no dependents the result is false.
     */
    public final boolean hasConnectedDependent() {
        HashSet items = this.dependents;
        if (items == null) {
            return false;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ConstraintAnchor anchor = ((ConstraintAnchor) iterator.next()).getAnchorForType();
            if (anchor.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final boolean isValidConnection(ConstraintAnchor anchor) {
        boolean valid = false;
        if (anchor == null) {
            return false;
        }
        int otherType = anchor.type;
        ConstraintWidget otherOwner = anchor.owner;
        // same types always connect, except type 6 which needs hasBaseline on both owners
        if (otherType == this.type) {
            return this.type != 6 || otherOwner.hasBaseline && this.owner.hasBaseline;
        }
        // From here on the types differ. The switch uses the ordinal of this anchor's type, while
        // the checks below compare the other anchor's raw type.
        int result = EnumOrdinals.ordinal(this.type);
        switch (result) {
            // Ordinals 0, 7 and 8 link only to their own type.
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                // Ordinals 1 and 3 accept types 2 or 4, and a Guideline owner also allows type 8.
                // For example, type 8 on a plain widget gives false, but on a Guideline it gives
                // true.
                boolean matching = otherType == 2 || otherType == 4;
                if (!(otherOwner instanceof Guideline)) {
                    return matching;
                }
                boolean guidelineMatching = matching;
                if (guidelineMatching || otherType == 8) {
                    guidelineMatching = true;
                }
                return guidelineMatching;
            case 2:
            case 4:
                // Ordinals 2 and 4 mirror this with types 3 or 5, plus type 9 when the other owner
                // is a Guideline.
                boolean crossMatching = otherType == 3 || otherType == 5;
                if (!(otherOwner instanceof Guideline)) {
                    return crossMatching;
                }
                boolean guidelineCrossMatching = crossMatching;
                if (guidelineCrossMatching || otherType == 9) {
                    guidelineCrossMatching = true;
                }
                return guidelineCrossMatching;
            case 5:
                // Ordinal 5 accepts any other type except 2 and 4.
                if (otherType != 2 && otherType != 4) {
                    valid = true;
                }
                return valid;
            case 6:
                // Ordinal 6 accepts any other type except 6, 8 and 9.
                if (otherType != 6 && otherType != 8 && otherType != 9) {
                    valid = true;
                }
                return valid;
            // An ordinal outside 0 to 8 throws an AssertionError that names the type.
            default:
                result = this.type;
                String typeName = EnumNames.anchorTypeName(result);
                throw new AssertionError(typeName);
        }
    }

    public final void reset() {
        // Leaves the target's dependents first and drops that set once it is empty, so
        // hasConnectedDependent and applyToDependents then see null instead of an empty set.
        ConstraintAnchor target = this.target;
        if (target != null) {
            HashSet hashSet = target.dependents;
            if (hashSet != null) {
                hashSet.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        // This anchor's own dependents set is dropped as well, and all margin state returns to its
        // initial values with resolved false.
        this.dependents = null;
        this.target = null;
        this.offset = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.resolved = false;
        this.margin = 0;
    }

    public final void ensureSolverVariable() {
        // Builds the variable once and afterwards resets the same instance, so holders of the
        // reference keep a valid object.
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    /**
     * Marks the margin resolved so that getMargin returns it.
     */
    public final void setMargin(int margin) {
        this.margin = margin;
        this.resolved = true;
    }

    @Override
    public final String toString() {
        // Prints as the owner's debug name, a colon, then the type name.
        String result = this.owner.debugName + ":" + EnumNames.anchorTypeName(this.type);
        return result;
    }
}
