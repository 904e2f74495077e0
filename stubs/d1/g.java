// Stand-in for ExoPlayer's per-track selection info.
package d1;

public class g {
    public final int a;
    public final D0.Z_2 b;
    public final int c;
    public final j_2 d;
    public final int e;

    public g(int rendererIndex, D0.Z_2 group, int trackIndex, j_2 parameters, int formatSupport) {
        a = rendererIndex;
        b = group;
        c = trackIndex;
        d = parameters;
        e = formatSupport;
    }
}
