@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The tab switcher's scroll to the shown tab (TabGroupList's LaunchedEffect while
 * scrollToIndex is set), moved from ActionCoroutine (id 15; that merged file stays out of the
 * build), with BackgroundTask = SearchState (pagerState.currentPage = currentPage, pages =
 * items), TabEntry = TabGroupEntry (id = index), GroupEntry = TabGroupHeaderItem, PageEntry =
 * TabItem, PagerController = LazyListState (scrollToPage = scrollToItem) and ActionDispatcher2 =
 * BrowserPresenter renamed in place.
 */
class TabListScroll(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val fourthArg: Any?,
    completion: Continuation<Any?>?,
    val id: Byte,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /** False on first entry; set just before the suspending call, so a resumption reads its result. */
    var resumed = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as TabListScroll).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TabListScroll(firstArg, secondArg, thirdArg, fourthArg, completion as Continuation<Any?>, id) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = runCase15(result)

    /**
     * Finds where the pager's current page sits in items and scrolls the pager there, then always
     * dispatches ScrollDone.
     */
    fun runCase15(result: Result<Any?>): Any? {
        val items = secondArg as ArrayList<*>
        val task = firstArg as SearchState

        if (!resumed) {
            result.getOrThrow()
            val current = task.currentPage()

            // A TabEntry whose id equals the current page wins first. For example, with current
            // page 5 and items [GroupEntry, TabEntry id 5], the index is 1.
            val tabIndex = items.indexOfFirst { it is TabGroupEntry && it.index == current }
            val found: Int? = if (tabIndex != -1) tabIndex else null

            val index = if (found != null) {
                found
            } else {
                // Fallback: the first GroupEntry whose group id matches the group of the page at
                // the current index. A page with no group matches nothing.
                items.indexOfFirst { item ->
                    if (item is TabGroupHeaderItem) {
                        val page = task.items().getOrNull(current) as TabItem?
                        val group = page?.group
                        group != null && item.group.id == group.id
                    } else {
                        false
                    }
                }
            }

            // When neither search matches, no scroll happens, but ScrollDone is still dispatched.
            if (index != -1) {
                val pager = thirdArg as LazyListState
                resumed = true
                if (PagerController.scrollToPage(pager, index, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        } else {
            result.getOrThrow()
        }

        (fourthArg as BrowserPresenter).dispatch(ScrollDone)
        return Unit
    }

    private object PagerController {
        /** LazyListState.scrollToItem, with the state machine as its continuation. */
        fun scrollToPage(pager: LazyListState, index: Int, continuation: Continuation<Any?>): Any? =
            (suspend { pager.scrollToItem(index) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private companion object {
        private val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
