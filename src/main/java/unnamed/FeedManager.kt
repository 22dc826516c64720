package unnamed

import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext

class FeedManager(
    val feedStore: ProxyNodeRepository,
    val itemStore: ParserHolder,
    val urlParser: OkHttpFactory,
    val subscriptionSource: Syncer,
    val dispatcher: CoroutineDispatchers,
    val clock: Logger2
) {

    companion object {
        /** Subscriptions that have not been updated for at least this long count as stale. */
        val maxAgeMillis = 24.toDuration(DurationUnit.HOURS)
    }

    /**
     * Adds a new subscription for [url] and fetches its items immediately.
     *
     * Returns early if [url] cannot be parsed or if no items could be fetched.
     *
     * @return the number of items fetched and stored, or `null`.
     */
    suspend fun addFeed(url: String): Int? {
        // Leading and trailing whitespace is removed first so that it never reaches the parser.
        val trimmed = url.trim()

        // Only IllegalArgumentException from parse or build is turned into null; any other
        // exception propagates to the caller.
        val rawFeed: ParsedFeed? = try {
            val builder = FeedUrlBuilder(0)
            builder.parse(null, trimmed)
            builder.build()
        } catch (e: IllegalArgumentException) {
            null
        }

        if (rawFeed == null) return null

        // Each call creates a fresh random UUID string for the new subscription.
        val subscriptionSource = SubscriptionSource(
            0L,
            UUID.randomUUID().toString(),
            rawFeed.host,
            rawFeed.url,
        )

        // The fetch runs on the io dispatcher. A null result returns before anything is stored,
        // but an empty list is still saved and 0 is returned.
        val items = withContext(dispatcher.io, SubscriptionFetchLambda(this, subscriptionSource, null, 15)) ?: return null
        saveItems(rawFeed = subscriptionSource, items = items)
        return items.size
    }

    /**
     * Persists a subscription together with its items in a single update.
     */
    suspend fun saveItems(rawFeed: SubscriptionSource, items: List<Any?>) {
        feedStore.update(SubscriptionItemsUpdate(rawFeed, items, 21))
    }

    /**
     * Fetches the items of [subscriptionSource] and persists them.
     *
     * @return the number of items fetched and stored, or `null` if nothing could be fetched.
     */
    suspend fun refreshFeed(subscriptionSource: SubscriptionSource): Int? {
        val items = withContext(dispatcher.io, SubscriptionFetchLambda(this, subscriptionSource, null, 15)) ?: return null
        saveItems(rawFeed = subscriptionSource, items = items)
        return items.size
    }

    /**
     * Refreshes every stored subscription, returning the number of subscriptions that could not be fetched.
     */
    suspend fun refreshAll(): Int =
        feedStore.current().subscriptions.count { refreshFeed(subscriptionSource = it) == null }

    /**
     * Refreshes every subscription that has not been updated within [maxAge].
     */
    suspend fun removeOldFeeds(maxAge: Duration) {
        val now = System.currentTimeMillis()
        // A source counts as stale only when strictly older than maxAge. With 24 hours (86,400,000
        // ms), an age of 86,400,001 ms qualifies and exactly 86,400,000 ms does not.
        val stale = feedStore.current().subscriptions.filter { now - it.lastUpdated > maxAge.inWholeMilliseconds }
        // Sources are refreshed one after another, and a null result from refreshFeed is ignored.
        for (source in stale) {
            refreshFeed(subscriptionSource = source)
        }
    }
}
