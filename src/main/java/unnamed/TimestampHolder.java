/*
 * Float formatter subclass that adds one mutable long timestamp.
 */
package unnamed;

public final class TimestampHolder extends FloatFormatter {
    public long timestamp;
}
