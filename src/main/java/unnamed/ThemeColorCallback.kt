package unnamed

import android.webkit.ValueCallback

/**
 * Case 0: takes the page's theme-color as the script computed it ("rgb(r, g, b)" or
 * "rgba(...)", JSON-quoted) and publishes it as an ARGB int in the client's themeColor state;
 * an empty or unreadable answer leaves null (no theme colour).
 */
class ThemeColorCallback(@JvmField val client: BrowserWebViewClient, @JvmField val kind: Byte) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        client.themeColor.value = parse(value)
    }

    private fun parse(value: String?): Int? {
        val text = value?.trim()?.removeSurrounding("\"") ?: return null
        val match = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+)\s*)?\)""").find(text) ?: return null
        val (r, g, b) = match.destructured
        val alpha = match.groupValues[4].toFloatOrNull() ?: 1f
        // A transparent theme colour means none.
        if (alpha <= 0f) return null
        return (255 shl 24) or (r.toInt().coerceIn(0, 255) shl 16) or (g.toInt().coerceIn(0, 255) shl 8) or b.toInt().coerceIn(0, 255)
    }
}
