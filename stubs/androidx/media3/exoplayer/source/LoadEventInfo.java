// Stand-in for media3's LoadEventInfo.
package androidx.media3.exoplayer.source;

public class LoadEventInfo {
}
