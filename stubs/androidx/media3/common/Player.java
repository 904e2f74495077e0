// Stand-in for media3's Player.Listener.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

public interface Player {
    /**
     * Five callbacks only; media3's Listener declares many more.
     */
    interface Listener {
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onCues(CueGroup cueGroup) {
        }

        default void onMetadata(Metadata metadata) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }
    }
}
