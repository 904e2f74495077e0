package app.constraint;

/**
 * A guide line widget; anchors may link to its centre anchors as well as its sides.
 */
public class Guideline extends ConstraintWidget {
}
