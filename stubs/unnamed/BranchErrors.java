// Adapter: the exception a Kotlin `when` with no matching branch throws (kotlin.NoWhenBranchMatchedException), after the composer's open group, under the name BranchErrors.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static RuntimeException invalidBranch(int key, androidx.compose.runtime.Composer composer, boolean node) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }
}
