// Adapter: kotlin.collections.CollectionsKt (plus, toSet, toList, contains, singleOrNull, listOf) under the name CollectionUtil.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static List plus(Collection list, Object element) {
        return CollectionsKt.plus(list, element);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** listOf(element): the settings page's one-row list. */
    public static List toList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static Object singleOrNull(List items) {
        return CollectionsKt.singleOrNull(items);
    }
}
