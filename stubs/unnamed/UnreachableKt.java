// Adapter: the exception Kotlin throws after a call that returns Nothing (kotlin.KotlinNothingValueException), under the name UnreachableKt.unreachable; fail is the exception of a `when` that no branch matched (kotlin.NoWhenBranchMatchedException).
package unnamed;

import kotlin.KotlinNothingValueException;

public final class UnreachableKt {
    private UnreachableKt() {
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
