// Stand-in for ExoPlayer's PlaybackException.
package app.tasks;

public class d0_2 extends Exception {
    public d0_2(String message) {
        super(message);
    }
}
