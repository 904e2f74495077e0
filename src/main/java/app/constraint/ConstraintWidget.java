package app.constraint;

/**
 * A laid-out widget: visibility 8 is gone, and each side has its own anchor.
 */
public class ConstraintWidget {
    public int visibility;
    public boolean hasBaseline;
    public String debugName;
    public final ConstraintAnchor left = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor top = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor right = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, 5);
}
