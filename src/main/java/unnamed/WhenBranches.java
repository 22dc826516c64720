package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** A Kotlin when over an enum that met a value it has no branch for. */
public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
