package unnamed;

public final class DefaultValueSerializer implements SuggestionProvider {
    @Override
    public final Object resolve(String str, SerializerContext serializerContext) {
        // Both arguments are ignored, and every call returns EmptyLists.INSTANCE.
        return EmptyLists.INSTANCE;
    }
}
