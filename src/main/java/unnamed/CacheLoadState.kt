package unnamed

import kotlinx.serialization.Serializable

/**
 * One filter list the user subscribes to, as stored in files/adblock/lists.json: the url it is
 * downloaded from. CacheLoader keeps its downloaded copy in files.fileFor(state).
 */
@Serializable
data class CacheLoadState(@JvmField val url: String)
