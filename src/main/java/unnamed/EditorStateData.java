package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One workspace ("space") as stored in files/workspaces.json, a JSON array of these records.
 * The serializer is written by hand (no serialization plugin in this build) in the shape the
 * plugin generates: id is required, the other fields fall back to their defaults. Only the fields
 * that code in the build reads are here; the first commit's record has more (15 in its copy():
 * the proxy setting, the IP location, ...), in this order: id, name, notes, proxy, color, lock, ...
 */
public final class EditorStateData {
    public static final Companion Companion = new Companion();

    public final String id;
    public final String name;
    // The user's note on the space, shown under its name on the space card.
    public final String notes;
    public final int color;
    // The PIN or pattern that guards the space; null for an unlocked space.
    public final SpaceLock lock;
    // Per-workspace WebView switch, applied to the workspace process as WebViewFlags.enabled.
    public final boolean webViewFlag;

    public EditorStateData(String id, String name, String notes, int color, SpaceLock lock, boolean webViewFlag) {
        this.id = id;
        this.name = name;
        this.notes = notes;
        this.color = color;
        this.lock = lock;
        this.webViewFlag = webViewFlag;
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<EditorStateData> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /** Element indices 0..5: id, name, notes, color, lock, webViewFlag (also the JSON keys). */
    public static final class Serializer implements GeneratedSerializer<EditorStateData> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor desc =
                    new PluginGeneratedSerialDescriptor("com.zenveria.app.space.Workspace", INSTANCE, 6);
            desc.addElement("id", false);
            desc.addElement("name", true);
            desc.addElement("notes", true);
            desc.addElement("color", true);
            desc.addElement("lock", true);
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
                    StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(SpaceLock.Companion.serializer()), BooleanSerializer.INSTANCE};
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
            String notes = "";
            int color = 0;
            SpaceLock lock = null;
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
                        notes = structure.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        color = structure.decodeIntElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        lock = structure.decodeNullableSerializableElement(desc, 4,
                                BuiltinSerializersKt.getNullable(SpaceLock.Companion.serializer()), lock);
                        seen |= 16;
                        break;
                    case 5:
                        webViewFlag = structure.decodeBooleanElement(desc, 5);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            structure.endStructure(desc);
            if ((seen & 1) != 1) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, desc);
            }
            return new EditorStateData(id, name, notes, color, lock, webViewFlag);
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
            if (structure.shouldEncodeElementDefault(desc, 2) || !value.notes.isEmpty()) {
                structure.encodeStringElement(desc, 2, value.notes);
            }
            if (structure.shouldEncodeElementDefault(desc, 3) || value.color != 0) {
                structure.encodeIntElement(desc, 3, value.color);
            }
            if (structure.shouldEncodeElementDefault(desc, 4) || value.lock != null) {
                structure.encodeNullableSerializableElement(desc, 4,
                        BuiltinSerializersKt.getNullable(SpaceLock.Companion.serializer()), value.lock);
            }
            if (structure.shouldEncodeElementDefault(desc, 5) || value.webViewFlag) {
                structure.encodeBooleanElement(desc, 5, value.webViewFlag);
            }
            structure.endStructure(desc);
        }
    }
}
