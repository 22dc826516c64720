package unnamed

// Placeholders for the web layer another helper writes (WebViewController, TabPager, the
// factories and holders). Only the members the browser activity's side calls; drop this file when
// the web layer is merged.

import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope

class WebViewController {
    suspend fun loadUrl(url: String) {
        println("web layer placeholder: loadUrl $url")
    }

    suspend fun reload() {}

    suspend fun canGoBack(): Boolean = false

    suspend fun goBack() {}

    suspend fun canGoForward(): Boolean = false

    suspend fun goForward() {}

    suspend fun destroy() {}
}

class LayoutHolder(@JvmField val factory: LargeFactory) {
    fun create(tab: BrowserTab, scope: CoroutineScope): WebViewController = WebViewController()
}

class CompositeHolder(@JvmField val factory: CompositeFactory)

class ContainerHolder(@JvmField val factory: QuintFactory)

class CompositeFactory(vararg val providers: Any?)

class TabPager(@JvmField val container: FrameLayout) {
    @JvmField
    var callback: Any? = null
}

class ViewFactory(
    @JvmField val kind: Byte,
    @JvmField val container: tx5<*>,
    @JvmField val activitySource: tx5<*>,
    @JvmField val flag: Boolean,
) : tx5<Any?> {
    override fun get(): Any? = TabPager(container.get() as FrameLayout)
}
