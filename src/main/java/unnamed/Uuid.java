/*
 * Holds a 128-bit identifier as two longs; equality needs both halves to match, ordering compares
 * them as unsigned values high half first, and toString prints the hyphenated hex form.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    // Compares both halves as unsigned values.
    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        uuid.getClass();
        // XOR with Long.MIN_VALUE flips the sign bit so a signed compare orders unsigned values:
        // -1 (all bits set) becomes MAX_VALUE and sorts after 1.
        int r2 = Long.compare(this.mostSigBits ^ Long.MIN_VALUE, uuid.mostSigBits ^ Long.MIN_VALUE);
        if (r2 != 0) {
            return r2;
        }
        return Long.compare(this.leastSigBits ^ Long.MIN_VALUE, Long.MIN_VALUE ^ uuid.leastSigBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits and four ASCII hyphens (45), placed at 8, 13, 18 and 23 to
        // give groups of 8, 4, 4, 4 and 12.
        byte[] bArrCopyOf = new byte[36];
        MapBuilder.writeHex(this.mostSigBits, bArrCopyOf, 0, 0, 4);
        bArrCopyOf[8] = 45;
        MapBuilder.writeHex(this.mostSigBits, bArrCopyOf, 9, 4, 6);
        bArrCopyOf[13] = 45;
        MapBuilder.writeHex(this.mostSigBits, bArrCopyOf, 14, 6, 8);
        bArrCopyOf[18] = 45;
        MapBuilder.writeHex(this.leastSigBits, bArrCopyOf, 19, 0, 2);
        bArrCopyOf[23] = 45;
        MapBuilder.writeHex(this.leastSigBits, bArrCopyOf, 24, 2, 8);
        return StringPredicates.fromAscii(bArrCopyOf);
    }
}
