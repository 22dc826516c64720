/*
 * Splits a packed long into its value divided by ten and the last decimal digit.
 */
package unnamed;

public final class PackedDuration {
    public final long wholeUnits;
    public final long remainder;

    public static final PackedDuration MAX = new PackedDuration(4611686018427387903L, true);

    public PackedDuration(long pack, boolean unused) {
        // Java division truncates toward zero, so a negative pack gives a negative remainder. For
        // MAX, 4611686018427387903 gives wholeUnits 461168601842738790 and remainder 3.
        this.wholeUnits = pack / 10L;
        this.remainder = pack % 10L;
    }
}
