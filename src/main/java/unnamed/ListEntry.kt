package unnamed

import kotlinx.serialization.Serializable

/**
 * One watched page in files/page_watches.json: key is the page's address, name the title it had
 * when it was watched, interval the hours between background checks (1, 6 or 24, from the browser's
 * page-watch menu). content is the page's text at the last check (null until the first one) and
 * checkedAt when the background job last checked it (0: not yet).
 */
@Serializable
data class ListEntry(
    val key: String,
    val name: String,
    val interval: Int,
    val content: String? = null,
    val checkedAt: Long = 0,
)
