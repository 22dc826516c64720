package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

/**
 * The ad-block pages' blocks that SettingsPageContent makes in StateLambda's three-argument shape
 * (StateLambda in this build is the page menu's state lambda): 0 the allowed sites' rows (the
 * ADBLOCK_ALLOWLIST page's loader), 1 the "Block ads" summary, 2 how many sites are allowed, 3 what
 * "update all" does.
 */
class AdblockStateLambda(val adblock: SettingsStateHolder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> adblock.allowlistEntries()
        1 -> adblock.resolver.getString(R.string.block_ads_summary)
        2 -> (adblock.allowlistEntries().size - 1).toString() // the first row adds a site
        else -> adblock.resolver.getString(R.string.block_update_all_summary)
    }
}
