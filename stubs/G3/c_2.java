// Stand-in for ExoPlayer's VideoSize.
package G3;

public class c_2 {
}
