// Stand-in for ExoPlayer's track selector parameters.
package d1;

public class j_2 {
}
