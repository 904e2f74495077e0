// Stand-in for ExoPlayer's Metadata.
package X3;

public class c_2 {
}
