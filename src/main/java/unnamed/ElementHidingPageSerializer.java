package unnamed;

import java.util.List;

/**
 * Serializer for ElementHidingPage with two fields, selectors and generic. Their order fixes the
 * indexes 0 and 1 used in a, c and b.
 */
public final class ElementHidingPageSerializer implements s63 {
    public static final ElementHidingPageSerializer PageSerializer;
    private static final gl6 descriptor;

    static {
        ElementHidingPageSerializer ElementHidingPageSerializer = new ElementHidingPageSerializer();
        PageSerializer = ElementHidingPageSerializer;
        pr5 serialDescriptor = new pr5("com.zenveria.app.adblock.ElementHidingBridge.Page", ElementHidingPageSerializer, 2);
        serialDescriptor.l("selectors", false);
        serialDescriptor.l("generic", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object a(zr1 decoder) {
        gl6 binding = descriptor;
        rg1 b = decoder.b(binding);
        k24[] lazyArr = ElementHidingPage.childSerializers;
        List list = null;
        // i2 records which fields were read: bit 1 for selectors and bit 2 for generic. Reading
        // both gives 3, and the value goes to the ElementHidingPage constructor.
        int i2 = 0;
        boolean z = false;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = b.h(binding);
            // An index of -1 from h ends the fields.
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                list = (List) b.o(binding, 0, (oy3) lazyArr[0].getValue(), list);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                z = b.v(binding, 1);
                i2 |= 2;
            } else {
                // Any other index goes to f33.j, and the method returns null instead of a page.
                f33.j(decodeElementIndex);
                return null;
            }
        }
        b.a(binding);
        return new ElementHidingPage(i2, list, z);
    }

    @Override
    public final void c(th2 encoder, Object obj) {
        ElementHidingPage page = (ElementHidingPage) obj;
        page.getClass();
        gl6 binding = descriptor;
        sg1 b = encoder.b(binding);
        b.m(binding, 0, (oy3) ElementHidingPage.childSerializers[0].getValue(), page.selectors);
        b.l(binding, 1, page.generic);
        b.a(binding);
    }

    @Override
    public final oy3[] b() {
        return new oy3[]{(oy3) ElementHidingPage.childSerializers[0].getValue(), ra0.a};
    }

    @Override
    public final gl6 d() {
        return descriptor;
    }
}
