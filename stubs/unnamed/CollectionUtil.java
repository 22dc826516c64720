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

    /** CollectionsKt.joinToString(items, separator, prefix, postfix, transform); null prefix and postfix (mask bits 1, 2) are empty. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
