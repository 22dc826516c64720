package unnamed;

/**
 * The step of a generated hashCode() that the code calls out: the hash so far plus the next
 * field's hash, times the multiplier for the field after it.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, String value, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
