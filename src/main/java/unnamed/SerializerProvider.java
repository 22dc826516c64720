/*
 * Returns the shared VaultSerializer.INSTANCE as the codec on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final SerialCodec serializer() {
        return VaultSerializer.INSTANCE;
    }
}
