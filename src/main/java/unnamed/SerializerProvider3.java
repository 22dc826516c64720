/*
 * Supplies the serializer for one type by handing out one shared instance.
 */
package unnamed;

public final class SerializerProvider3 {
    public final TypeSerializer serializer() {
        // Every call returns the same CompanionSerializer instance.
        return CompanionSerializer.INSTANCE;
    }
}
