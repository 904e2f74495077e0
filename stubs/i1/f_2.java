// Stand-in for ExoPlayer's seek timestamp converter.
package i1;

public interface f_2 {
    long a(long timeUs);
}
