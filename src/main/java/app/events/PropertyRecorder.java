/*
 * Records a named value with its origin and time; MeasurementEngine saves it as a user property.
 */
package app.events;

public interface PropertyRecorder {
    void record(long time, Object value, String origin, String name);
}
