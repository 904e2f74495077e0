// Stand-in for ExoPlayer's FLAC stream metadata: sample rate and total samples.
package i1;

public class u_2 {
    public final int f;
    public final long k;

    public u_2(int sampleRate, long totalSamples) {
        f = sampleRate;
        k = totalSamples;
    }
}
