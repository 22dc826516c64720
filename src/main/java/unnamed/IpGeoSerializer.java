/*
 * Converts IpGeo to and from kotlinx.serialization's structured form around one static descriptor
 * of eleven named elements. deserialize reads elements in whatever order the decoder yields them
 * into locals plus a presence mask, then builds IpGeo once DECODE_DONE arrives. serialize writes
 * all eleven in index order. The languages element at index 7 uses the list serializer held in
 * IpGeo.childSerializers[7] in both directions and in childSerializers.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of IpGeo, in the shape the serialization plugin generates (like SpaceLockSerializer):
 * elements 0..10 are its fields in declaration order (also the JSON keys); ip, country and
 * countryCode are required, which IpGeo's seen-mask constructor checks.
 */
public final class IpGeoSerializer implements GeneratedSerializer<IpGeo> {
    /**
     * Declared before the static block so INSTANCE is already set when the descriptor constructor
     * receives it.
     */
    public static final IpGeoSerializer INSTANCE = new IpGeoSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc =
                new PluginGeneratedSerialDescriptor("com.zenveria.app.workspace.fingerprint.IpGeo", INSTANCE, 11);
        String[] names = {"ip", "country", "countryCode", "city", "timezone", "latitude", "longitude", "languages",
                "checkedAt", "region", "isp"};
        for (int i = 0; i < names.length; i++) {
            // The second argument marks the element optional, so a decoder may omit any element
            // from index 3 on.
            desc.addElement(names[i], i >= 3);
        }
        descriptor = desc;
    }

    private IpGeoSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        DoubleSerializer number = DoubleSerializer.INSTANCE;
        // The order must match the descriptor indices: strings at 0 to 4, 9 and 10, doubles at 5
        // and 6, the list at 7 and a long at 8.
        return new KSerializer<?>[]{string, string, string, string, string, number, number,
                (KSerializer<?>) IpGeo.childSerializers[7].getValue(), LongSerializer.INSTANCE, string, string};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    @SuppressWarnings("unchecked")
    public IpGeo deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder structure = decoder.beginStructure(desc);
        // Indexed by element number; slots 5 to 8 stay null because those elements go to the typed
        // locals.
        String[] texts = new String[11];
        double latitude = 0.0;
        double longitude = 0.0;
        List languages = null;
        // Absent elements keep these defaults: 0.0, null and 0, and null for any string.
        long checkedAt = 0L;
        // One bit per element read.
        int seen = 0;
        while (true) {
            int index = structure.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) break;
            switch (index) {
                case 5:
                    latitude = structure.decodeDoubleElement(desc, 5);
                    break;
                case 6:
                    longitude = structure.decodeDoubleElement(desc, 6);
                    break;
                case 7:
                    languages = structure.decodeSerializableElement(desc, 7,
                            (KSerializer<List>) IpGeo.childSerializers[7].getValue(), languages);
                    break;
                case 8:
                    checkedAt = structure.decodeLongElement(desc, 8);
                    break;
                default:
                    // Negative indices, such as the unknown-name code a decoder may return, land
                    // here and throw. The bound also keeps texts and the shift below in range.
                    if (index < 0 || index > 10) throw new UnknownFieldException(index);
                    texts[index] = structure.decodeStringElement(desc, index);
            }
            // For example, reading ip, country, countryCode and latitude sets bits 0, 1, 2 and 5,
            // giving seen = 39. A repeated key sets its bit again, and its later value wins.
            seen |= 1 << index;
        }
        structure.endStructure(desc);
        return new IpGeo(seen, texts[0], texts[1], texts[2], texts[3], texts[4], latitude, longitude, languages,
                checkedAt, texts[9], texts[10]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void serialize(Encoder encoder, IpGeo value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        // No element is skipped as a default, so every output carries all eleven keys.
        structure.encodeStringElement(desc, 0, value.ip);
        structure.encodeStringElement(desc, 1, value.country);
        structure.encodeStringElement(desc, 2, value.countryCode);
        structure.encodeStringElement(desc, 3, value.city);
        structure.encodeStringElement(desc, 4, value.timezone);
        structure.encodeDoubleElement(desc, 5, value.latitude);
        structure.encodeDoubleElement(desc, 6, value.longitude);
        structure.encodeSerializableElement(desc, 7, (KSerializer<List<String>>) IpGeo.childSerializers[7].getValue(),
                value.languages);
        structure.encodeLongElement(desc, 8, value.checkedAt);
        structure.encodeStringElement(desc, 9, value.region);
        structure.encodeStringElement(desc, 10, value.isp);
        structure.endStructure(desc);
    }
}
