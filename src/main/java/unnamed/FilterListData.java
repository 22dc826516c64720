package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The content of files/adblock/lists.json: the subscribed filter lists and the rules the user
 * wrote ("User filters" in the ad-block settings), in the filter-list syntax.
 */
public final class FilterListData {
    public static final Companion Companion = new Companion();

    public final List<CacheLoadState> entries;
    public final List<String> userFilters;

    public FilterListData(List<CacheLoadState> entries, List<String> userFilters) {
        this.entries = entries;
        this.userFilters = userFilters;
    }

    /** No file yet: no lists, no user rules. */
    public FilterListData() {
        this(Collections.emptyList(), Collections.emptyList());
    }

    /** Kotlin's copy with defaults: bit 1 keeps entries, bit 2 keeps userFilters. */
    public static FilterListData copy$default(FilterListData data, List<CacheLoadState> entries,
            List<String> userFilters, int mask) {
        if ((mask & 1) != 0) entries = data.entries;
        if ((mask & 2) != 0) userFilters = data.userFilters;
        return new FilterListData(entries, userFilters);
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<FilterListData> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Written by hand (no serialization plugin in this build) in the shape the plugin generates;
     * elements 0 "entries" and 1 "userFilters", both optional.
     */
    public static final class Serializer implements GeneratedSerializer<FilterListData> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;
        private static final KSerializer<List<CacheLoadState>> ENTRIES =
                BuiltinSerializersKt.ListSerializer(CacheLoadState.Serializer.INSTANCE);
        private static final KSerializer<List<String>> RULES =
                BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);

        static {
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("unnamed.FilterListData", INSTANCE, 2);
            desc.addElement("entries", true);
            desc.addElement("userFilters", true);
            descriptor = desc;
        }

        private Serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[]{ENTRIES, RULES};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer<?>[0];
        }

        @Override
        public FilterListData deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            List<CacheLoadState> entries = Collections.emptyList();
            List<String> userFilters = Collections.emptyList();
            while (true) {
                int index = structure.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        entries = structure.decodeSerializableElement(desc, 0, ENTRIES, null);
                        break;
                    case 1:
                        userFilters = structure.decodeSerializableElement(desc, 1, RULES, null);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            return new FilterListData(entries, userFilters);
        }

        @Override
        public void serialize(Encoder encoder, FilterListData value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder structure = encoder.beginStructure(desc);
            // Defaults are left out unless the format asks for them, as generated code does.
            if (structure.shouldEncodeElementDefault(desc, 0) || !value.entries.isEmpty()) {
                structure.encodeSerializableElement(desc, 0, ENTRIES, value.entries);
            }
            if (structure.shouldEncodeElementDefault(desc, 1) || !value.userFilters.isEmpty()) {
                structure.encodeSerializableElement(desc, 1, RULES, value.userFilters);
            }
            structure.endStructure(desc);
        }
    }
}
