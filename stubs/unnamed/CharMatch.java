// Adapter: kotlin.text.CharsKt.equals(char, char, ignoreCase) under the name CharMatch.
package unnamed;

import kotlin.text.CharsKt;

public final class CharMatch {
    private CharMatch() {
    }

    public static boolean matches(char first, char second, boolean ignoreCase) {
        return CharsKt.equals(first, second, ignoreCase);
    }
}
