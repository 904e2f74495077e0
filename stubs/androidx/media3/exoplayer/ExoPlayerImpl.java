// Stand-in for media3's ExoPlayerImpl: its media metadata, and its ComponentListener that holds the player.
package androidx.media3.exoplayer;

public class ExoPlayerImpl {
    public androidx.media3.common.MediaMetadata mediaMetadata;

    public static class ComponentListener {
        public final ExoPlayerImpl player;

        public ComponentListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }
}
