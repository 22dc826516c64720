/*
 * Immutable start/end index pair with value equality. The constructor reports a negative start, or
 * an end below start, through Errors.illegalArgument. For example, (2, 2) is an accepted empty
 * interval, while (3, 1) is reported.
 */
package unnamed;

public final class Interval {
    public final int start;
    public final int end;

    public Interval(final int start, final int end) {
        super();
        this.start = start;
        this.end = end;
        if (!(this.start >= 0)) {
            Errors.illegalArgument("negative start index");
        }
        if (!(end >= this.start)) {
            Errors.illegalArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        final Interval interval = (Interval) other;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Combines exactly the two fields that equals compares, as start * 31 + end. For example,
        // (1, 4) hashes to 35.
        return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return Helpers.concat("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
