// Stand-in for ExoPlayer's player listener holder: the player.
package o3;

public class s_2 {
    public final Player a;

    public s_2(Player player) {
        a = player;
    }

    public static class Player {
        public androidx.media3.common.MediaMetadata p0;
    }
}
