package unnamed

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import kotlin.coroutines.Continuation

/** Kind 6: asks the provider's suggestion server for [query] and parses the answer (runs on io). */
class SuggestionFetchLambda(
    private val provider: SearchSuggestProvider,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The general settings' suggestions turned off: none are asked for.
        if (!provider.http.suggestions.value) return ArrayList<LabelProvider>()
        val request = Request.Builder().url(provider.buildUrl(query, provider.language)).build()
        provider.presenterScope.client().newCall(request).execute().use { response ->
            // A server that answers with an error has no suggestions.
            val body = response.body
            return if (!response.isSuccessful || body == null) ArrayList<LabelProvider>() else provider.parseResponse(body)
        }
    }
}
