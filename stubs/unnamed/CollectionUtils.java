// Adapter: kotlin.collections.ArraysKt.asList under the name CollectionUtils.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }
}
