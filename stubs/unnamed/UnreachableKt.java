// Adapter: the exception Kotlin throws after a call that returns Nothing (kotlin.KotlinNothingValueException), under the name UnreachableKt.unreachable.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class UnreachableKt {
    private UnreachableKt() {
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }
}
