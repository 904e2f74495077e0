// Stand-in for a renderer owner's invalidated flag.
package rendering;

public class FrameOwner {
    public boolean invalidated;
}
