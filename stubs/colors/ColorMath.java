// Stand-in for androidx ColorUtils: its per-thread scratch array.
package colors;

public final class ColorMath {
    public static final ThreadLocal<double[]> scratch = new ThreadLocal<>();
}
