package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class DefaultValueSerializer implements SuggestionProvider {
    @Override
    public final Object resolve(String str, Continuation serializerContext) {
        // Both arguments are ignored, and every call returns the empty list.
        return CollectionsKt.emptyList();
    }
}
