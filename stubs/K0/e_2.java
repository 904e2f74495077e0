// Stand-in for ExoPlayer's DecoderCounters.
package K0;

public class e_2 {
    public int h;
    public int f;
}
