/*
 * Collection whose membership test treats elements as Map.Entry objects and looks their keys up in
 * i0, while iteration, copying and the l() view come from this.a() and n66. An entry is contained
 * only if its value is non-null and equals i0.get of its key; size is the stored l0, not a count.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class o66 extends uo3 {
    public final transient mo3 i0;
    public final transient Object[] j0;
    public final transient boolean k0;
    public final transient int l0;

    public o66(final mo3 i0, final Object[] j0, final int k0, final int l0) {
        this.i0 = i0;
        this.j0 = j0;
        // Any nonzero k0 becomes true.
        this.k0 = (k0 != 0);
        this.l0 = l0;
    }

    @Override
    public final int b(final int i, final Object[] os) {
        return this.a().b(i, os);
    }

    @Override
    public final boolean contains(final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            if (value != null && value.equals(this.i0.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final z28 h_2() {
        return this.a().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return this.h_2();
    }

    @Override
    public final io3 l() {
        return new n66(this);
    }

    @Override
    public final int size() {
        // Returns l0 exactly as passed to the constructor.
        return this.l0;
    }
}
