package unnamed

import android.net.Uri
import android.text.InputType
import com.zenveria.app.global.R
import java.util.Locale

/**
 * The ad-block section of the settings (SettingsViewModel.adblock; SettingsActivity builds it as
 * ContentBlockingSection): the pages ADBLOCK, ADBLOCK_LISTS, ADBLOCK_USER_FILTERS and
 * ADBLOCK_ALLOWLIST. The lists and the user's rules are files/adblock/lists.json ([sources]); an
 * allowed site is the user rule "@@||host^$document", which the blocker ([blocker].isExempt) lets
 * load unfiltered. After each change the blocker loads the lists again.
 */
open class SettingsStateHolder(
    @JvmField val resolver: StringResolver,
    @JvmField val appState: LocalDatabase,
    @JvmField val sources: SourceFactory,
    @JvmField val cache: CacheLoader,
    @JvmField val blocker: ContentSyncHolder,
    @JvmField val updates: UpdateChecker,
) {
    // SourceFactory.load/save and CacheLoader.load are Java methods of the suspend shape.
    private suspend fun stored(): FilterListData = sources.load()

    private suspend fun store(data: FilterListData) {
        sources.save(data)
        blocker.loadCached()
    }

    /**
     * The first row of a loaded page, as the proxy page's loaded subscriptions start with their "add"
     * row (ProxyImportMenu): a text entry whose text goes to [add].
     */
    private fun addRow(title: Int, hint: Int, add: suspend (String) -> JoinedResult): SettingsItem {
        val field: suspend () -> TextInputItem = {
            TextInputItem(resolver.getString(title), null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, resolver.getString(hint), null)
        }
        return SettingsItem(null, resolver.getString(title), null, PairedFlow(field, add))
    }

    /** ADBLOCK_LISTS: "add", then one row per stored list (downloaded or not); its remove button drops it. */
    suspend fun filterListEntries(): List<SettingsItem> = listOf(addRow(R.string.block_list_add, R.string.block_list_add_hint) { addFilterList(it) }) + stored().entries.map { entry ->
        SettingsItem(null, entry.url, {
            resolver.getString(if (cache.files.fileFor(entry).exists()) R.string.block_list_downloaded else R.string.block_list_not_downloaded)
        }, PairedAction({ if (cache.load(entry)) blocker.loadCached(); null }, { removeFilterList(entry) }))
    }

    /** ADBLOCK_USER_FILTERS: "add", then the user's own rules, allowed sites aside. */
    suspend fun userFilterEntries(): List<SettingsItem> = listOf(addRow(R.string.block_rule_add, R.string.block_rule_add_hint) { addUserFilter(it) }) + stored().userFilters.filter { allowedHost(it) == null }.map { rule ->
        SettingsItem(null, rule, null, PairedAction({ null }, { removeUserFilter(rule) }))
    }

    /** ADBLOCK_ALLOWLIST: "add", then the sites whose pages load unfiltered. */
    suspend fun allowlistEntries(): List<SettingsItem> = listOf(addRow(R.string.block_host_add, R.string.block_host_add_hint) { addAllowlistHost(it) }) + stored().userFilters.mapNotNull { rule ->
        allowedHost(rule)?.let { host -> SettingsItem(null, host, null, PairedAction({ null }, { removeUserFilter(rule) })) }
    }

    /** The ADBLOCK page's summaries: how many filter lists ([lists]) or own filters there are. */
    suspend fun countSummary(lists: Boolean): String = (if (lists) stored().entries.size else stored().userFilters.count { allowedHost(it) == null }).toString()

    /** Adds the list at [url], downloads it and loads it; an address that is not http(s) is refused. */
    suspend fun addFilterList(url: String): JoinedResult {
        val address = url.trim()
        val scheme = Uri.parse(address).scheme?.lowercase(Locale.ROOT)
        if ((scheme != "http" && scheme != "https") || Uri.parse(address).host.isNullOrEmpty()) {
            return JoinedResult(resolver.getString(R.string.block_list_url_invalid))
        }
        val data = stored()
        if (data.entries.any { it.url == address }) return JoinedResult(resolver.getString(R.string.block_list_exists))
        val entry = CacheLoadState(address)
        sources.save(data.copy(entries = data.entries + entry))
        cache.load(entry)
        blocker.loadCached()
        return JoinedResult(resolver.getString(R.string.block_list_added))
    }

    suspend fun removeFilterList(entry: CacheLoadState): JoinedResult {
        val data = stored()
        FilterListFileDelete(cache, entry, null).invokeSuspend(Unit)
        store(data.copy(entries = data.entries.filter { it.url != entry.url }))
        return JoinedResult(resolver.getString(R.string.block_list_removed))
    }

    /** The ADBLOCK page's "update all filter lists". */
    suspend fun updateAll(): JoinedResult {
        val total = stored().entries.size
        return JoinedResult(resolver.formatString(R.string.block_lists_updated, blocker.updateAll(), total))
    }

    suspend fun addUserFilter(rule: String): JoinedResult {
        val text = rule.trim()
        if (text.isEmpty()) return JoinedResult(resolver.getString(R.string.block_rule_empty))
        val data = stored()
        if (text !in data.userFilters) store(data.copy(userFilters = data.userFilters + text))
        return JoinedResult(resolver.getString(R.string.block_rule_added))
    }

    suspend fun removeUserFilter(rule: String): JoinedResult {
        val data = stored()
        store(data.copy(userFilters = data.userFilters - rule))
        return JoinedResult(resolver.getString(R.string.block_rule_removed))
    }

    /** Allows ads on [site] (a host or an address): its pages load unfiltered. */
    suspend fun addAllowlistHost(site: String): JoinedResult {
        val text = site.trim().lowercase(Locale.ROOT)
        val host = (if ("://" in text) Uri.parse(text).host else text.substringBefore('/'))?.trimEnd('.')
        if (host.isNullOrEmpty() || '.' !in host || host.any { !(it.isLetterOrDigit() || it == '.' || it == '-') }) {
            return JoinedResult(resolver.getString(R.string.block_host_invalid))
        }
        val rule = "@@||$host^\$document"
        val data = stored()
        if (rule !in data.userFilters) store(data.copy(userFilters = data.userFilters + rule))
        return JoinedResult(resolver.formatString(R.string.block_host_added, host))
    }

    private fun allowedHost(rule: String): String? =
        if (rule.startsWith("@@||") && rule.endsWith("^\$document")) rule.removePrefix("@@||").removeSuffix("^\$document") else null
}
