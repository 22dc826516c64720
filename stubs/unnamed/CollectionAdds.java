// Adapter: kotlin.collections.CollectionsKt.addAll(Collection, Iterable) under the name CollectionAdds (arguments swapped).
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionAdds {
    private CollectionAdds() {
    }

    public static boolean addAll(Iterable elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
