// Stand-in for ExoPlayer's CueGroup.
package q3;

public class d_2 {
}
