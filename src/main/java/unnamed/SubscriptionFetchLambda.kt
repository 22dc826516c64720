package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * Kind 15: fetches a subscription over the app's HTTP client and parses its nodes; null when the
 * address can't be fetched.
 */
class SubscriptionFetchLambda(
    private val manager: FeedManager,
    private val source: SubscriptionSource,
    create: kotlin.coroutines.Continuation<Any?>?,
    kind: Int,
) : suspend (CoroutineScope) -> List<ProxyNodeEntry>? {

    override suspend fun invoke(scope: CoroutineScope): List<ProxyNodeEntry>? = try {
        manager.urlParser.client().newCall(Request.Builder().url(source.url).build()).execute().use { response ->
            if (!response.isSuccessful) null else manager.itemStore.parse(response.body!!.string(), source.id).entries
        }
    } catch (e: IOException) {
        null
    }
}
