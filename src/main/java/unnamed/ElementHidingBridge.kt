package unnamed

import android.net.Uri
import android.webkit.JavascriptInterface
import com.zenveria.app.js.ElementHiding
import org.json.JSONArray
import org.json.JSONObject

/**
 * The "bbElementHiding" JavaScript interface of the element-hiding script: page(url, isTop)
 * gives the selectors for the page's site ({selectors, generic}), generic(url, keys) the
 * generic selectors for the classes and ids seen on the page. Pages with no content filter
 * rules loaded get nothing.
 */
class ElementHidingBridge(
    private val filters: FilterEngine,
    private val rules: ElementHiding,
    private val onHidden: () -> Unit,
) {
    @JavascriptInterface
    fun page(url: String, isTop: Boolean): String {
        val host = Uri.parse(url).host?.lowercase() ?: return "null"
        val ruleSet = filters.rules
        if (ruleSet != null && filters.isPageAllowed(ruleSet, url, host)) return "null"
        val selectors = rules.siteSelectors.entries
            .filter { (site, _) -> host == site || host.endsWith(".$site") }
            .flatMap { it.value }
        if (selectors.isNotEmpty()) onHidden()
        return JSONObject()
            .put("selectors", JSONArray(selectors))
            .put("generic", rules.genericSelectors.isNotEmpty())
            .toString()
    }

    @JavascriptInterface
    fun generic(url: String, keysJson: String): String {
        val keys = JSONArray(keysJson)
        val seen = HashSet<String>()
        for (i in 0 until keys.length()) seen.add(keys.getString(i))
        val matching = rules.genericSelectors.filter { it in seen }
        if (matching.isNotEmpty()) onHidden()
        return JSONArray(matching).toString()
    }
}
