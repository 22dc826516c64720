package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

// The stages the expanded search builds its suggestion flow from (BrowserScreenLambda case 2).

/** Kind 6: the typed texts, trimmed. */
class FlowAdapter(private val upstream: Flow<*>, private val kind: Byte) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.map { (it as String).trim() }.collect(collector)
}

/** Kind 8: each text once in a row; kind 9: the sources' lists side by side, in array order. */
class FlowWrapper : Flow<Any?> {
    private val flow: Flow<Any?>

    constructor(upstream: Flow<*>, kind: Byte) {
        flow = upstream.distinctUntilChanged()
    }

    constructor(sources: Array<Flow<*>>, kind: Byte) {
        flow = combine(sources.toList()) { lists -> lists.flatMap { it as List<*> } }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/**
 * One suggestion source over the typed texts: kind 0 history (the window's visits), 1 the open tabs, 2 the suggestion
 * server, 3 bookmarks. The shown tab is left out of the open tabs. A blank text has no suggestions; a newer text replaces the one in work.
 */
class Pipeline(private val upstream: Flow<*>, private val browser: SuggestionsModel, private val kind: Byte) : Flow<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.mapLatest { text -> if ((text as String).isBlank()) emptyList() else suggestions(text) }.collect(collector)

    private suspend fun suggestions(text: String): List<LabelProvider> = when (kind.toInt()) {
        // The shown tab is the site header's, not a suggestion.
        1 -> browser.tabs.list.filter { it !== browser.tabs.current() }
            .filter { it.title.value.contains(text, true) || it.url.value.contains(text, true) }
            .map { WebpageItem(it.title.value.ifBlank { it.url.value }, it.url.value) }
        2 -> try {
            @Suppress("UNCHECKED_CAST")
            browser.provider.resolve(text) as List<LabelProvider>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An unreachable server leaves the other sources' rows.
            Log.w("Suggestions", "Suggestion server: $e")
            emptyList()
        }
        0 -> browser.tabs.history?.search(text, 5) ?: emptyList()
        else -> withContext(Dispatchers.IO) { browser.bookmarks.search(text, 5) }
            .map { BookmarkItem(it.title.ifBlank { it.url }, it.url) }
    }
}

/** Kinds 2-5: what each source shows before its first answer, no rows (so the combined list starts empty). */
class Pipeline2(private val arity: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(emptyList<LabelProvider>())
    }
}
