// Stand-in for ExoPlayer's Player.Listener.
package app.tasks;

public interface h0 {
    default void F(androidx.media3.common.MediaMetadata metadata) {
    }

    default void A(androidx.media3.common.text.CueGroup cues) {
    }

    default void y(androidx.media3.common.Metadata metadata) {
    }

    default void u(androidx.media3.common.VideoSize videoSize) {
    }

    default void z(androidx.media3.common.DeviceInfo deviceInfo) {
    }
}
