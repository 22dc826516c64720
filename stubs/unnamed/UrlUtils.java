// Adapter: kotlin.text.StringsKt.isBlank (isNullOrBlank and its negation) under the name UrlUtils.
package unnamed;

import kotlin.text.StringsKt;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean hasValue(CharSequence text) {
        return !isBlank(text);
    }
}
