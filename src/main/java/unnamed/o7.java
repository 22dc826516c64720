/*
 * Serializable value holding an object, a class, two strings, a flag, a byte and an int, with
 * equality and hashing over all seven fields and text rendered through i66.a.
 */
package unnamed;

import java.io.Serializable;

public class o7 implements t43, Serializable {
    public final Object X;
    public final Class Y;
    public final String Z;
    public final String i0;
    public final boolean j0;
    public final byte k0;
    public final int l0;

    public o7(final int k0, final Object o, final Class c, final String s, final String i0, final int i) {
        this.X = o;
        this.Y = c;
        this.Z = s;
        this.i0 = i0;
        // The low bit of i becomes j0 and the remaining bits become l0, so i = 5 gives j0 true and
        // l0 2.
        this.j0 = ((i & 0x1) == 0x1);
        // Narrowed to a byte, so 300 is stored as 44.
        this.k0 = (byte) k0;
        this.l0 = i >> 1;
    }

    @Override
    public final int c() {
        return this.k0;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof o7 && this.j0 == ((o7) o).j0 && this.k0 == ((o7) o).k0 && this.l0 == ((o7) o).l0 && ku3.H(this.X, ((o7) o).X) && this.Y.equals(((o7) o).Y) && this.Z.equals(((o7) o).Z) && this.i0.equals(((o7) o).i0));
    }

    @Override
    public final int hashCode() {
        final Object o = this.X;
        int n;
        if (o != null) {
            n = o.hashCode();
        }
        else {
            n = 0;
        }
        // A null X contributes 0, and j0 adds 1231 or 1237, the values Boolean.hashCode uses.
        return ((o57.c(o57.c((this.Y.hashCode() + n * 31) * 31, this.Z, 31), this.i0, 31) + (this.j0 ? 1231 : 1237)) * 31 + this.k0) * 31 + this.l0;
    }

    @Override
    public final String toString() {
        h66.a.getClass();
        return i66.a(this);
    }
}
