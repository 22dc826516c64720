/*
 * Serializes the JSON element tree. serialize picks the serializer that matches the node's runtime
 * type (primitive, object or array) and hands the node to the encoder, while deserialize asks the
 * JSON decoder for one whole element. The sealed descriptor is built once in the static
 * initializer and returned by getDescriptor.
 */
package unnamed;

public final class JsonElementSerializer implements TypeSerializer {
    public static final JsonElementSerializer INSTANCE;
    public static final TypeDescriptorImpl descriptor;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        JsonNode value2 = (JsonNode) value;
        SettingsItemsKt.asJsonEncoder(encoder);
        // Delegate to the serializer of the concrete element type.
        if (value2 instanceof JsonPrimitiveNode) {
            encoder.encodeSerializableValue(JsonPrimitiveNodeSerializer.INSTANCE, value2);
        } else if (value2 instanceof JsonObjectNode) {
            encoder.encodeSerializableValue(JsonObjectNodeSerializer.INSTANCE, value2);
        } else if (value2 instanceof JsonArrayNode) {
            encoder.encodeSerializableValue(JsonArrayNodeSerializer.INSTANCE, value2);
        } else {
            // Reached when the node is none of the three handled subtypes.
            UnreachableKt.noWhenBranchMatched();
        }
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return JsonElementSerializer.descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // Adapts the decoder with asJsonDecoder, then reads one complete element from it.
        return SettingsItemsKt.asJsonDecoder(decoder).decodeJsonElement();
    }

    static {
        INSTANCE = new JsonElementSerializer();

        // Builds the sealed descriptor for JSON elements.
        TypeDescriptor[] typeParameters = new TypeDescriptor[0];
        UnaryCallback builderAction = new SerializerLambdas((byte) 22);
        // The name is a non-blank literal, so this check passes and only the kind check remains.
        boolean blank = StringChecks.isBlank("kotlinx.serialization.json.JsonElement");
        TypeDescriptorImpl result = null;
        if (!blank) {
            ClassKind classKind = ClassKind.INSTANCE;
            SealedKind kind = SealedKind.INSTANCE;
            if (!kind.equals(classKind)) {
                TypeDescriptorBuilder builder = new TypeDescriptorBuilder("kotlinx.serialization.json.JsonElement");
                // The builder lambda runs before the descriptor is created, so
                // builder.elementNames is complete when its size becomes the element count.
                builderAction.invoke(builder);
                // typeParameters is empty, so the descriptor has no type parameters.
                result = new TypeDescriptorImpl("kotlinx.serialization.json.JsonElement", kind, builder.elementNames.size(), ArrayHelpers.toList(typeParameters), builder);
            } else {
                Requirements.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            }
        } else {
            Requirements.fail("Blank serial names are prohibited");
        }
        descriptor = result;
    }
}
