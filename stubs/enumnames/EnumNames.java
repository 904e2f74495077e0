// Stand-in for R8's name helper of the unboxed ConstraintAnchor.Type enum.
package enumnames;

public final class EnumNames {
    private static final String[] ANCHOR_TYPES = {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"};

    public static String anchorTypeName(int type) {
        return type >= 1 && type <= ANCHOR_TYPES.length ? ANCHOR_TYPES[type - 1] : "null";
    }
}
