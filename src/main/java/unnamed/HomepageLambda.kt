/*
 * Runs one of several settings reads or writes as a suspend body, chosen by id, and turns some
 * results into display text. invoke makes a fresh instance for the given continuation and starts
 * it with a Unit result. Every branch goes through step: on the first pass it starts the call with
 * this as the continuation, and COROUTINE_SUSPENDED is passed straight back. The later resume then
 * returns the delivered value. The resumed flag is the only state shared across those two passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.webkit.URLUtil
import com.zenveria.app.global.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// Holds the bodies of several settings suspend lambdas; [id] selects which one runs.
class HomepageLambda(val appScope: GeneralSettingsSection, completion: Continuation<Any?>?, val id: Byte): SuspendLambda(1, completion), Callback2 {
    /**
     * Stays false until the first call has started; after that, invokeSuspend treats its incoming
     * result as the awaited value.
     */
    var resumed: Boolean = false
    private val appState: AppState
        get() = appScope.secondary as AppState

    override fun invoke(p1: Any?): Any? {
        // A new instance each time keeps resumed false, so every invocation starts its call
        // afresh.
        return HomepageLambda(appScope, p1 as Continuation<Any?>?, id).invokeSuspend(Result.success(Unit))
    }

    // Starts the call on the first run; when resumed, hands back the value delivered to this continuation.
    private inline fun step(result: Result<Any?>, call: () -> Any?): Any? {
        if (resumed) {
            return result.getOrThrow()
        }
        // Rethrows a failure handed in before anything has started.
        result.getOrThrow()
        // Set before the call so that a resume after suspension returns the value rather than
        // starting the call a second time.
        resumed = true
        return call()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Ids 0 to 11 have their own branch; any other id reads saveData.
        return when (this.id.toInt()) {
            0 -> step(result) { appState.javascript.read(this) }
            1 -> step(result) { appState.colorMode.read(this) }
            2 -> {
                val snapshot = step(result) { appState.userAgentType.fetch(this) }
                // The marker must go back untouched so the caller suspends; the summary is built
                // only on the resume.
                if (snapshot === COROUTINE_SUSPENDED) {
                    snapshot
                } else {
                    HomepageUtils.engineSummary(snapshot as UserAgentType, appScope.primary as StringResolver)
                }
            }
            3 -> step(result) { appState.askLocation.read(this) }
            4 -> step(result) { appState.downloadWifiOnly.read(this) }
            5 -> {
                val done = step(result) {
                    suspend {
                        withContext(Dispatchers.Main) {
                            // Runs the default-apps settings body on the main dispatcher; its
                            // result is dropped and the branch yields Unit.
                            DefaultAppsSettingsOpen(appScope, null).invokeSuspend(Unit)
                        }
                    }.startCoroutineUninterceptedOrReturn(this)
                }
                if (done === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            // Ids 6, 7 and 8 write a fixed about: page as the homepage and yield Unit once done.
            6 -> if (step(result) { appState.navigatorHelper.write(this, "about:home") } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            7 -> if (step(result) { appState.navigatorHelper.write(this, "about:blank") } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            8 -> if (step(result) { appState.navigatorHelper.write(this, "about:bookmarks") } === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            9 -> {
                val fw = appScope.primary as StringResolver
                val url = step(result) { appState.navigatorHelper.get() }
                if (url === COROUTINE_SUSPENDED) {
                    url
                } else {
                    url as String?
                    TextInputItem(fw.getString(R.string.title_custom_homepage), null, 2, fw.getString(R.string.hint_url),
                        if (URLUtil.isAboutUrl(url)) {
                            "https://duckduckgo.com"
                        } else {
                            url
                        })
                }
            }
            10 -> {
                val selected = step(result) { (appScope.tertiary as SearchEngineProvider).selected(this) }
                if (selected === COROUTINE_SUSPENDED) {
                    selected
                } else {
                    val fw = appScope.primary as StringResolver
                    // A default engine shows its own label, the home engine formats its engine
                    // name into a string, and any other shows its labelRes string.
                    when (val item = selected as SearchEngineItem) {
                        is SearchEngineItem.SearchEngineDefault -> item.label
                        is SearchEngineItem.SearchEngineHome -> fw.getFormattedString(R.string.search_engine_home, item.engine.name)
                        else -> fw.getString(item.labelRes)
                    }
                }
            }
            11 -> {
                val type = step(result) { appState.suggestions.fetch(this) }
                if (type === COROUTINE_SUSPENDED) {
                    type
                } else {
                    HomepageUtils.typeSummary(type as SuggestionSource, appScope.primary as StringResolver)
                }
            }
            else -> step(result) { appState.saveData.read(this) }
        }
    }

}
