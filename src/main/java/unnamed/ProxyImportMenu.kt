/*
 * Builds the proxy settings menus and imports proxy nodes from the clipboard. importFromClipboard
 * reads the clipboard on the supplier dispatcher, parses it, adds every parsed entry through one
 * repository batch and reports a localized count. Each menu builder takes one config snapshot and
 * returns two fixed items followed by one item per node or subscription. Their enabled, subtitle
 * and callback lambdas close over that snapshot, so a menu must be rebuilt to reflect later
 * changes. Clipboard import runs either directly or from the clipboard menu's first item.
 */
package unnamed

import androidx.annotation.StringRes
import com.zenveria.app.BrowserApp
import com.zenveria.app.global.R
import kotlinx.coroutines.withContext

class ProxyImportMenu(
    private val browserApp: BrowserApp,
    val resources: StringResolver,
    val proxyRepository: ProxyNodeRepository,
    val settingsStore: FeedManager,
    parserHolder: ParserHolder,
    val proxyState: ProxyState,
    private val dispatchers: CoroutineDispatchers,
) {
    /** The strings under the name the settings page reads them. */
    @JvmField val resolver: StringResolver = resources

    suspend fun importFromClipboard(): ImportResult {
        // Clipboard access is moved onto the supplier dispatcher, and the caller's context resumes
        // afterward.
        val clipboardText = withContext(dispatchers.supplier) { browserApp.getClipboardText() }
        // A null clipboard is passed to the parser as an empty string.
        val result = ParserHolder.parse(clipboardText ?: "", null)
        val nodes = result.entries

        if (nodes.isEmpty())
            return ImportResult(resources.getString(R.string.proxy_import_none))

        // Counts each add inside the batch, so for three parsed entries the message is formatted
        // with 3.
        var imported = 0
        proxyRepository.runBatch { batch ->
            for (node in nodes) {
                batch.add(node)
                imported++
            }
        }

        return ImportResult(getString(R.string.proxy_import_result, imported))
    }

    suspend fun buildClipboardMenu(): List<MenuItem> {
        val group = proxyRepository.getConfig()
        // Read once here, so each node subtitle shows latencies as of this call.
        val latencies = proxyState.latencies.value

        val builtinItems = listOf(
            MenuItem(
                text = resources.getString(R.string.proxy_import_clipboard),
                subtitle = { withContext(dispatchers.supplier) { browserApp.getClipboardText() } },
                callback = ClickCallback { importFromClipboard() }
            ),
            MenuItem(
                enabled = { group.nodes.isNotEmpty() },
                text = resources.getString(R.string.proxy_test_all),
                callback = ClickCallback { proxyRepository.testAll() }
            )
        )

        val dynamicItems = group.nodes.map { node ->
            val isActive = node.id == group.activeNodeId
            // The active node gets a check-mark prefix, for example "✓ Tokyo".
            val label = if (isActive) "\u2713 ${node.name}" else node.name

            MenuItem(
                text = label,
                subtitle = { latencies[node.id]?.toString() },
                callback = SelectCallback(
                    { proxyRepository.select(node) },
                    { proxyRepository.delete(node) },
                )
            )
        }

        return builtinItems + dynamicItems
    }

    suspend fun buildSubscriptionMenu(): List<MenuItem> {
        val group = proxyRepository.getConfig()

        val builtinItems = listOf(
            MenuItem(
                text = resources.getString(R.string.proxy_add_subscription),
                callback = InputCallback(
                    { withContext(dispatchers.supplier) { browserApp.getClipboardText() } },
                    { url -> proxyRepository.addSubscription(url) },
                )
            ),
            MenuItem(
                enabled = { group.subscriptions.isNotEmpty() },
                text = resources.getString(R.string.proxy_update_all_subscriptions),
                callback = ClickCallback { proxyRepository.updateAllSubscriptions() }
            ),
        )

        val dynamicItems = group.subscriptions.map { subscription ->
            val actualIndex = group.nodes.count { it.subscriptionId == subscription.id }
            MenuItem(
                text = subscription.name,
                subtitle = { actualIndex.toString() },
                callback = SelectCallback(
                    { proxyRepository.updateSubscription(subscription) },
                    { proxyRepository.deleteSubscription(subscription) },
                )
            )
        }

        return builtinItems + dynamicItems
    }

    /**
     * Spreads formatArgs into the resolver's vararg call.
     */
    private fun getString(@StringRes resId: Int, vararg formatArgs: Any) =
        resources.getString(resId, *formatArgs)
}
