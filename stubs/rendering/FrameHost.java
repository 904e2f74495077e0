// Stand-in for a renderer's frame counter and its owner.
package rendering;

public class FrameHost {
    public long elapsed;
    public final State state = new State();

    public static class State {
        public Object owner;
    }
}
