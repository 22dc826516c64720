/*
 * Converts a four-element vault record, holding version, offerToSave, entries and neverSave, to
 * and from a structured encoding described by one shared descriptor. Reading walks element indices
 * until -1 and tracks which elements appeared in a bitmask given to VaultData. Writing omits any
 * element equal to its default unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class VaultSerializer implements Holder {
    public static final VaultSerializer INSTANCE = new VaultSerializer();
    private static final Binding descriptor;

    static {
        // The element order here fixes the indices 0 to 3 used by all three methods.
        OwnerState ownerState = new OwnerState("com.zenveria.app.passwords.PasswordStore.Vault", INSTANCE, 4);
        ownerState.addElement("version", true);
        ownerState.addElement("offerToSave", true);
        ownerState.addElement("entries", true);
        ownerState.addElement("neverSave", true);
        descriptor = ownerState;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        Binding desc = VaultSerializer.descriptor;
        StructuredDecoder structure = decoder.beginStructure(desc);
        // The serializers for elements 2 and 3 are lazy values resolved when used.
        LazyValue[] serializers = VaultData.FIELD_SERIALIZERS;
        boolean offerToSave = false;
        boolean reading = true;
        int version = 0;
        List list = null;
        Set set = null;
        // Bits 1, 2, 4 and 8 mark version, offerToSave, entries and neverSave; input with only
        // version and entries gives 5.
        int seenMask = 0;
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(desc);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                // An unknown index returns null without ending the structure.
                                UserNotifier.unknownIndex(decodeElementIndex);
                                return null;
                            }
                            // The value read so far is passed back as the previous value.
                            set = (Set) structure.decodeNullableSerializableElement(desc, 3, (FieldSerializer) serializers[3].getValue(), set);
                            seenMask |= 8;
                        } else {
                            list = (List) structure.decodeNullableSerializableElement(desc, 2, (FieldSerializer) serializers[2].getValue(), list);
                            seenMask |= 4;
                        }
                    } else {
                        offerToSave = structure.decodeBooleanElement(desc, 1);
                        seenMask |= 2;
                    }
                } else {
                    version = structure.decodeIntElement(desc, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        structure.endStructure(desc);
        // Absent elements arrive as 0, false or null, and the mask tells VaultData which ones were
        // actually read.
        return new VaultData(seenMask, version, offerToSave, list, set);
    }

    @Override
    public Binding getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        VaultData data = (VaultData) value;
        Binding desc = VaultSerializer.descriptor;
        StructuredEncoder structure = encoder.beginStructure(desc);
        LazyValue[] serializers = VaultData.FIELD_SERIALIZERS;
        // The defaults are version 1, offerToSave true, and entries and neverSave equal to their
        // empty instances; a version of 1 writes nothing for element 0.
        if (structure.shouldEncodeDefaults(desc) || data.version != 1) {
            structure.encodeIntElement(desc, 0, data.version);
        }
        if (structure.shouldEncodeDefaults(desc) || !data.offerToSave) {
            structure.encodeBooleanElement(desc, 1, data.offerToSave);
        }
        if (structure.shouldEncodeDefaults(desc) || !Equality.areEqual(data.entries, EmptyEntries.INSTANCE)) {
            structure.encodeSerializableElement(desc, 2, (FieldSerializer) serializers[2].getValue(), data.entries);
        }
        if (structure.shouldEncodeDefaults(desc) || !Equality.areEqual(data.neverSave, EmptyNames.INSTANCE)) {
            structure.encodeSerializableElement(desc, 3, (FieldSerializer) serializers[3].getValue(), data.neverSave);
        }
        structure.endStructure(desc);
    }

    @Override
    public FieldSerializer[] childSerializers() {
        LazyValue[] serializers = VaultData.FIELD_SERIALIZERS;
        // The order matches the descriptor's element indices.
        return new FieldSerializer[]{IntFieldSerializer.INSTANCE, BooleanFieldSerializer.INSTANCE, (FieldSerializer) serializers[2].getValue(), (FieldSerializer) serializers[3].getValue()};
    }
}
