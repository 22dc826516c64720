/*
 * Reads and writes VideoPoster as a structure of two string elements, url at index 0 and poster at
 * index 1. The static descriptor fixes those indices, and childSerializers, serialize and
 * deserialize all follow the same order.
 */
package unnamed;

public final class VideoPosterSerializer implements Holder {
    public static final VideoPosterSerializer INSTANCE = new VideoPosterSerializer();

    private static final Binding descriptor;

    static {
        // The descriptor is built with INSTANCE, which is declared above and so is already set
        // when this block runs.
        OwnerState state = new OwnerState("com.zenveria.app.media.VideoPoster", INSTANCE, 2);
        state.addElement("url", false);
        state.addElement("poster", false);
        descriptor = state;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Binding binding = getDescriptor();
        StructuredDecoder structuredDecoder = decoder.beginStructure(binding);
        boolean bool = true;
        String url = null;
        String poster = null;
        int seen = 0;
        while (bool) {
            // Reads until -1, recording each element seen in a bit mask, 1 for url and 2 for
            // poster, which the VideoPoster constructor receives; any other index reports
            // unknownElement and returns null.
            int index = structuredDecoder.decodeElementIndex(binding);
            switch (index) {
                default:
                    UserNotifier.unknownElement(index);
                    return null;
                case -1:
                    bool = false;
                    continue;
                case 1:
                    poster = structuredDecoder.decodeStringElement(binding, 1);
                    seen |= 0x2;
                    continue;
                case 0:
                    url = structuredDecoder.decodeStringElement(binding, 0);
                    seen |= 0x1;
                    continue;
            }
        }
        structuredDecoder.endStructure(binding);
        return new VideoPoster(url, seen, poster);
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[] { stringSerializer, stringSerializer };
    }

    @Override
    public final Binding getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VideoPoster videoPoster = (VideoPoster) value;
        Binding binding = getDescriptor();
        StructuredEncoder structuredEncoder = encoder.beginStructure(binding);
        // Both strings are always written, in index order.
        structuredEncoder.encodeStringElement(binding, 0, videoPoster.url);
        structuredEncoder.encodeStringElement(binding, 1, videoPoster.poster);
        structuredEncoder.endStructure(binding);
    }
}
