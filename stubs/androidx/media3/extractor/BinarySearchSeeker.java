// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
