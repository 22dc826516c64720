package unnamed;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Comparators by case id. Case 27 orders the offline list's host groups (host, pages) by host
 * name, ignoring case; the pages without a host ("") come first.
 */
public final class ComposeFunctionE implements Comparator<Object> {
    public final byte kind;

    public ComposeFunctionE(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return String.CASE_INSENSITIVE_ORDER.compare((String) ((Pair) first).getFirst(), (String) ((Pair) second).getFirst());
    }
}
