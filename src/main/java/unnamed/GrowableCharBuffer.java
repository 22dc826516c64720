/*
 * Char accumulator whose backing array grows by doubling, and whose build returns a copy trimmed
 * to the filled length.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends PrimitiveBuffer {
    public char[] chars;
    public int length;

    @Override // unnamed.PrimitiveBuffer
    public final Object build() {
        char[] copyOf = Arrays.copyOf(this.chars, this.length);
        return copyOf;
    }

    @Override // unnamed.PrimitiveBuffer
    public final void ensureCapacity(int i) {
        char[] cArr = this.chars;
        // Grows only when needed, to the larger of the request and double the current size:
        // capacity 8 asked for 10 becomes 16, asked for 40 becomes 40.
        if (cArr.length < i) {
            int length = cArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.chars = Arrays.copyOf(cArr, i);
        }
    }

    @Override // unnamed.PrimitiveBuffer
    public final int size() {
        return this.length;
    }
}
