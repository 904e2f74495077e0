// Stand-in for ExoPlayer's track-info factory.
package d1;

public interface m_2 {
    Y5.g0_2 c(int rendererIndex, D0.Z_2 group, int[] formatSupport);
}
