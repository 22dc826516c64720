package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One workspace ("space") as stored in files/workspaces.json, a JSON array of these records.
 * The serializer is written by hand (no serialization plugin in this build) in the shape the
 * plugin generates: id is required, the other fields fall back to their defaults.
 */
public final class EditorStateData {
    public static final Companion Companion = new Companion();

    public final String id;
    public final String name;
    public final int color;
    // Per-workspace WebView switch, applied to the workspace process as WebViewFlags.enabled.
    public final boolean webViewFlag;

    public EditorStateData(String id, String name, int color, boolean webViewFlag) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.webViewFlag = webViewFlag;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<EditorStateData> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /** Element indices 0..3: id, name, color, webViewFlag (also the JSON keys). */
    public static final class Serializer implements GeneratedSerializer<EditorStateData> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.zenveria.app.space.Workspace", INSTANCE, 4);
            desc.addElement("id", false);
            desc.addElement("name", true);
            desc.addElement("color", true);
            desc.addElement("webViewFlag", true);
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
            return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer<?>[0];
        }

        @Override
        public EditorStateData deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(desc);
            String id = null;
            String name = "";
            int color = 0;
            boolean webViewFlag = false;
            // One bit per element read; id (bit 1) must be there.
            int seen = 0;
            while (true) {
                int index = structure.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        id = structure.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        name = structure.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        color = structure.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        webViewFlag = structure.decodeBooleanElement(desc, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            if ((seen & 1) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, desc);
            }
            return new EditorStateData(id, name, color, webViewFlag);
        }

        @Override
        public void serialize(Encoder encoder, EditorStateData value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder structure = encoder.beginStructure(desc);
            structure.encodeStringElement(desc, 0, value.id);
            // Defaults are left out unless the format asks for them, as generated code does.
            if (structure.shouldEncodeElementDefault(desc, 1) || !value.name.isEmpty()) {
                structure.encodeStringElement(desc, 1, value.name);
            }
            if (structure.shouldEncodeElementDefault(desc, 2) || value.color != 0) {
                structure.encodeIntElement(desc, 2, value.color);
            }
            if (structure.shouldEncodeElementDefault(desc, 3) || value.webViewFlag) {
                structure.encodeBooleanElement(desc, 3, value.webViewFlag);
            }
            structure.endStructure(desc);
        }
    }
}
