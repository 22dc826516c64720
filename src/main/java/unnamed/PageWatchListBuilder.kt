package unnamed

import com.zenveria.app.global.R

/**
 * Builds the page watch rows: a single empty-state row, or a "check now" row
 * followed by one row per watched page.
 */
class PageWatchListBuilder(
    private val strings: StringResolver,
    private val watchSource: ListRepository,
    private val checker: PageWatchRepository,
    private val formatter: PageWatchFormatter
) {
    /** As SettingsActivity makes it: the browser's tabs third (no row opens a tab), the watcher last. */
    constructor(strings: StringResolver, watchSource: ListRepository, tabs: Any?, checker: PageWatchRepository) :
        this(strings, watchSource, checker, PageWatchFormatter(strings))

    /** The strings under the name the settings page reads them. */
    @JvmField val resolver: StringResolver = strings

    suspend fun buildPageWatchList(): List<Any?> {
        val implicit = watchSource.getAll()
        if (implicit.isEmpty()) {
            // The empty-state row has no action; its content just rebuilds the list.
            return listOf(
                SettingsItem(
                    title = strings.getString(R.string.page_watch_empty),
                    content = {
                        this.buildPageWatchList()
                    },
                    action = NoAction
                )
            )
        }
        val check = SettingsItem(
            title = strings.getString(R.string.page_watch_check_now),
            content = {
                buildPageWatchList()
            },
            action = SingleAction {
                // checkAll checks the stored pages at click time; the message counts the pages
                // read when the list was built.
                check(implicit)
            })
        val actions = implicit.map { item ->
            SettingsItem(
                title = item.name,
                content = {
                    formatter.apply(item)
                },
                action = PairedAction(
                    { check(listOf(item)) },
                    { checker.remove(item) }
                )
            )
        }
        // The check row always comes before the page rows.
        return listOf(check) + actions
    }

    // MultiSuspendLambda case 11 (the check rows' block), moved.
    private suspend fun check(para: List<ListEntry>): JoinedResult {
        val count = checker.checkAll(true)
        // The message arguments are the list size, then the count from checkAll. For
        // example, 5 entries with 3 reported gives formatString(id, 5, 3).
        val size = para.size
        return JoinedResult(strings.formatString(R.string.page_watch_checked, size, count))
    }
}
