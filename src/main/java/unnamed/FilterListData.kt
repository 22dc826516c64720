package unnamed

import kotlinx.serialization.Serializable

/**
 * The content of files/adblock/lists.json: the subscribed filter lists and the rules the user
 * wrote ("User filters" in the ad-block settings), in the filter-list syntax. No file yet: no
 * lists, no user rules.
 */
@Serializable
data class FilterListData(
    @JvmField val entries: List<CacheLoadState> = emptyList(),
    @JvmField val userFilters: List<String> = emptyList(),
) {
    companion object {
        /**
         * copy() with defaults in the shape the first commit's callers use: R8 dropped the unused
         * trailing marker argument of Kotlin's own (synthetic, so javac can't call it) copy$default.
         * Bit 1 keeps entries, bit 2 keeps userFilters.
         */
        @JvmStatic
        fun `copy$default`(data: FilterListData, entries: List<CacheLoadState>?, userFilters: List<String>?, mask: Int) =
            data.copy(if (mask and 1 != 0) data.entries else entries!!, if (mask and 2 != 0) data.userFilters else userFilters!!)
    }
}
