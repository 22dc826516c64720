package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One filter list the user subscribes to, as stored in files/adblock/lists.json: the url it is
 * downloaded from. CacheLoader keeps its downloaded copy in files.fileFor(state).
 */
public final class CacheLoadState {
    public static final Companion Companion = new Companion();

    public final String url;

    public CacheLoadState(String url) {
        this.url = url;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<CacheLoadState> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Written by hand (no serialization plugin in this build) in the shape the plugin generates;
     * element 0 is "url", required.
     */
    public static final class Serializer implements GeneratedSerializer<CacheLoadState> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("unnamed.CacheLoadState", INSTANCE, 1);
            desc.addElement("url", false);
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
            return new KSerializer<?>[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer<?>[0];
        }

        @Override
        public CacheLoadState deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            String url = null;
            int seen = 0;
            while (true) {
                int index = structure.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) break;
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                url = structure.decodeStringElement(desc, 0);
                seen |= 1;
            }
            structure.endStructure(desc);
            if ((seen & 1) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, desc);
            }
            return new CacheLoadState(url);
        }

        @Override
        public void serialize(Encoder encoder, CacheLoadState value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder structure = encoder.beginStructure(desc);
            structure.encodeStringElement(desc, 0, value.url);
            structure.endStructure(desc);
        }
    }
}
