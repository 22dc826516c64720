// Adapter: kotlin.jvm.internal.Intrinsics under its minified name ku3 (H = areEqual).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ku3 {
    private ku3() {
    }

    public static boolean H(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
