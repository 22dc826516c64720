/*
 * Computes where content of one packed size sits inside another. The x offset centres the content
 * and then scales by one plus the horizontal bias. The vertical bias is fixed at -1, so the y
 * offset is always 0. Equality, hashing and toString include that fixed value beside the stored
 * bias.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements PositionAligner {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long align(long j, long j2, Direction direction) {
        // Sizes and offsets are packed with x in the high and y in the low 32 bits.
        int i = (int) (j >> 32);
        int i2 = (int) (4294967295L & j);
        int i3 = (int) (j2 >> 32);
        int i4 = (int) (j2 & 4294967295L);
        // The x offset is the second size's x minus the first's, halved and scaled. For width 100
        // inside 300, bias 0 gives 100, bias -1 gives 0 and bias 1 gives 200. The y term is
        // multiplied by 0.0, which is one plus the fixed vertical bias.
        return (Math.round(0.0f * ((i4 - i2) / 2.0f)) & 4294967295L) | ((long) Math.round(((i3 - i) / 2.0f) * (1 + this.horizontalBias)) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
        return Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + Float.hashCode(this.horizontalBias) * 31;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
