/*
 * Serializer singleton that writes and reads a value as a plain string through the given encoder
 * and decoder.
 */
package unnamed;

public final class StringSerializer implements ValueSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * Shared primitive descriptor of STRING kind, returned by getDescriptor on every call.
     */
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", ValueKind.STRING);

    @Override // unnamed.ValueSerializer
    public final void serialize(ValueEncoder encoder, Object value) {
        String str = (String) value;
        encoder.writeString(str);
    }

    @Override // unnamed.ValueSerializer
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.readString();
    }

    @Override // unnamed.ValueSerializer
    public final Binding getDescriptor() {
        return DESCRIPTOR;
    }
}
