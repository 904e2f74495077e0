// Stand-in for ExoPlayer's MediaMetadata.
package o3;

public class Q_2 {
}
