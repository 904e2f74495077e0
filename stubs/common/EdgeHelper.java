// Stand-in for RecyclerView's OrientationHelper: the edges of a layout manager's area.
package common;

public abstract class EdgeHelper {
    public final int orientation;
    public final int lastTotalSpace;

    public EdgeHelper(int orientation, int lastTotalSpace) {
        this.orientation = orientation;
        this.lastTotalSpace = lastTotalSpace;
    }

    public abstract int topEdge();

    public abstract int bottomEdge();

    public abstract int leftEdge();

    public abstract int rightEdge();

    public abstract int startEdge();
}
