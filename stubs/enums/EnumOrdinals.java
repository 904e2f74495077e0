// Stand-in for R8's enum-unboxing helper: an unboxed enum is its ordinal + 1, 0 is null.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
