// Adapter: kotlin.text.StringsKt.isBlank (isNullOrBlank and its negation) under the name UrlUtils; isInternalUrl is the browser's own rule.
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

    /** The browser's own pages (no web address): about:, view-source:, data:, javascript: and file: URLs. */
    public static boolean isInternalUrl(String url) {
        return url.startsWith("about:") || url.startsWith("view-source:") || url.startsWith("data:")
                || url.startsWith("javascript:") || url.startsWith("file:");
    }
}
