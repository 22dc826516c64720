// Adapter: kotlin.collections.ArraysKt.joinToString(ByteArray / Array, ...) with its default mask, under the name ArrayText.
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayText {
    private ArrayText() {
    }

    // mask bits as in joinToString$default: 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform.
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 32) != 0) transform = null;
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    // joinToString(Array) with separator, prefix and postfix; the same mask bits (a null separator is the default one).
    public static String joinToString(Object[] items, CharSequence separator, CharSequence prefix, CharSequence postfix, int mask) {
        if ((mask & 1) != 0 || separator == null) separator = ", ";
        if ((mask & 2) != 0 || prefix == null) prefix = "";
        if ((mask & 4) != 0 || postfix == null) postfix = "";
        return ArraysKt.joinToString(items, separator, prefix, postfix, -1, "...", null);
    }
}
