// Stand-in for ExoPlayer's Player.Listener.
package app.tasks;

public interface h0 {
    default void F(o3.Q_2 metadata) {
    }

    default void A(q3.d_2 cues) {
    }

    default void y(X3.c_2 metadata) {
    }

    default void u(G3.c_2 videoSize) {
    }

    default void z(o3.i_2 deviceInfo) {
    }
}
