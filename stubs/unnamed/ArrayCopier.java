// Adapter: kotlin.collections.ArraysKt.copyInto(ByteArray) under the name ArrayCopier.copyRange (destination offset, start, end, source, destination).
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayCopier {
    private ArrayCopier() {
    }

    public static byte[] copyRange(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
