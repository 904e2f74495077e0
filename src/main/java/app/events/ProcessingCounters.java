/*
 * Mutable holder for six long counters and timestamps, all starting at zero.
 */
package app.events;

public final class ProcessingCounters {

    public long eventCount;
    public long totalDuration;
    public long minTimestamp;
    public long maxTimestamp;
    public long startTime;
    public long endTime;
}
