/*
 * Immutable record of a label, a count and a timestamp, all fixed at construction.
 */
package app.stats.config;

public final class TimedValue {
    public final String label;
    public final int count;
    public final long timestamp;

    public TimedValue(String label, int count, long timestamp) {
        this.label = label;
        this.count = count;
        this.timestamp = timestamp;
    }
}
