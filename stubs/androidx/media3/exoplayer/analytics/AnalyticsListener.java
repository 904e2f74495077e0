// Stand-in for media3's AnalyticsListener.EventTime.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    final class EventTime {
    }
}
