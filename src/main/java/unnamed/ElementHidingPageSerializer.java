/*
 * Reads and writes ElementHidingPage values through kotlinx.serialization as a structure of two
 * elements, a selector list and a boolean. The static block builds the single shared instance and
 * the descriptor, and every method hands that descriptor to the encoder or decoder. deserialize
 * loops on decodeElementIndex until it returns -1, noting in a bit mask which fields appeared,
 * then gives the mask and the values to the ElementHidingPage constructor. serialize always writes
 * both elements.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for ElementHidingPage with two fields, selectors and generic. Their order fixes the
 * indexes 0 and 1 used in deserialize, serialize and childSerializers.
 */
public final class ElementHidingPageSerializer implements GeneratedSerializer<ElementHidingPage> {
    /**
     * The one shared instance, created in the static block before the descriptor that refers to
     * it.
     */
    public static final ElementHidingPageSerializer PageSerializer;
    private static final SerialDescriptor descriptor;

    static {
        ElementHidingPageSerializer ElementHidingPageSerializer = new ElementHidingPageSerializer();
        PageSerializer = ElementHidingPageSerializer;
        // The element count of 2 must match the two addElement calls. Each element is added with
        // isOptional false.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zenveria.app.adblock.ElementHidingBridge.Page", ElementHidingPageSerializer, 2);
        serialDescriptor.addElement("selectors", false);
        serialDescriptor.addElement("generic", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ElementHidingPage deserialize(Decoder decoder) {
        SerialDescriptor binding = descriptor;
        CompositeDecoder b = decoder.beginStructure(binding);
        Lazy[] lazyArr = ElementHidingPage.childSerializers;
        List list = null;
        // i2 is the seen-fields mask, with 1 for selectors and 2 for generic. A payload with both
        // fields gives 3, and one with only generic gives 2.
        int i2 = 0;
        boolean z = false;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = b.decodeElementIndex(binding);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                // The list decoded so far is passed as the previous value, so a repeated index 0
                // reaches the element serializer together with it.
                list = (List) b.decodeSerializableElement(binding, 0, (KSerializer) lazyArr[0].getValue(), list);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                z = b.decodeBooleanElement(binding, 1);
                i2 |= 2;
            } else {
                // Any other index is an unknown field.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure runs only after the loop ends on -1, because an unknown index throws before
        // reaching it.
        b.endStructure(binding);
        return new ElementHidingPage(i2, list, z);
    }

    @Override
    public final void serialize(Encoder encoder, ElementHidingPage page) {
        // getClass() throws NullPointerException for a null page before anything is written.
        page.getClass();
        SerialDescriptor binding = descriptor;
        CompositeEncoder b = encoder.beginStructure(binding);
        b.encodeSerializableElement(binding, 0, (KSerializer) ElementHidingPage.childSerializers[0].getValue(), page.selectors);
        b.encodeBooleanElement(binding, 1, page.generic);
        b.endStructure(binding);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order follows the descriptor indexes: first the lazily resolved list serializer at
        // 0, then BooleanSerializer at 1.
        return new KSerializer[]{(KSerializer) ElementHidingPage.childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
