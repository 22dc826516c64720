package unnamed

import com.zenveria.app.global.R

/**
 * Builds the page watch rows: a single empty-state row, or a "check now" row
 * followed by one row per watched page.
 */
class PageWatchListBuilder(
    private val resources: StringResolver,
    private val watchSource: PageWatchRepository,
    private val checkStrategy: PageWatchChecker,
    private val formatter: PageWatchFormatter
) {
    suspend fun buildPageWatchList(): List<Any?> {
        val implicit = watchSource.readAll()
        if (implicit.isEmpty()) {
            // The empty-state row has no action; its content just rebuilds the list.
            return listOf(
                ActionBase(
                    title = resources.get(R.string.page_watch_empty),
                    content = {
                        this.buildPageWatchList()
                    },
                    action = NoAction
                )
            )
        }
        val check = ActionBase(
            title = resources.get(R.string.page_watch_check_now),
            content = {
                buildPageWatchList()
            },
            action = SingleAction {
                // This checks the pages read when the list was built, not the repository at click
                // time.
                checkStrategy.check(implicit)
            })
        val actions = implicit.map { item ->
            ActionBase(
                title = item.name,
                content = {
                    formatter.apply(item)
                },
                action = PairedAction(
                    { checkStrategy.check(listOf(item)) },
                    { watchSource.remove(item) }
                )
            )
        }
        // The check row always comes before the page rows.
        return listOf(check) + actions
    }
}
