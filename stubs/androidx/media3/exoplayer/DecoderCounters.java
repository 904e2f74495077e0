// Stand-in for media3's DecoderCounters.
package androidx.media3.exoplayer;

public class DecoderCounters {
    public int droppedBufferCount;
    public int renderedOutputBufferCount;
}
