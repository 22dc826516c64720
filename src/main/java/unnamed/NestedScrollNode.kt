/*
 * Routes nested scroll and fling deltas through a chain of these nodes, each wrapping a delegate
 * connection. Pre-phase calls offer the delta to the nearest matching ancestor first and give the
 * rest to the delegate. Post-phase calls run the delegate first and pass what is left upward,
 * adding up what each level consumed. Attach and detach keep the shared dispatcher pointing at
 * this node and its scope. Detach also records the ancestor, so a post-fling can still reach it
 * afterwards.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class NestedScrollNode(
    private var delegate: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?
) : DelegatingNode(), NestedScrollModifier, NestedScrollConnection {

    /**
     * Set on detach to the ancestor recorded then and cleared on attach; only onPostFling reads
     * it, as the parent to use while detached.
     */
    internal var parentNode: NestedScrollNode? = null
    internal var dispatcher: NestedScrollDispatcher =
        dispatcher ?: NestedScrollDispatcher()

    /**
     * Compared in findNestedScrollAncestor together with the exact class, so only nodes of exactly
     * this class with this key count as nested scroll ancestors.
     */
    override val traverseKey: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumedByParent =
            if (isAttached) findNestedScrollAncestor()?.onPreFling(available) ?: Velocity.Zero
            else Velocity.Zero
        val restAfterParentScroll = available - consumedByParent
        val consumedBySelf = delegate.onPreFling(restAfterParentScroll)
        return consumedByParent + consumedBySelf
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val consumedBySelf = delegate.onPostFling(consumed, available)
        val restAfterSelfScroll = available - consumedBySelf
        // While detached, fall back to the parent remembered on detach.
        val parent = if (isAttached) {
            findNestedScrollAncestor()
        } else {
            parentNode
        }

        // The parent sees everything consumed so far, including this node's share, and only the
        // velocity this node left over.
        val consumedByParent = parent?.onPostFling(
            consumed + consumedBySelf,
            restAfterSelfScroll
        ) ?: Velocity.Zero

        return consumedBySelf + consumedByParent
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val consumedByParent =
            if (isAttached) findNestedScrollAncestor()?.onPreScroll(available, source)
                ?: Offset.Zero else Offset.Zero
        // Example: available (10, 20) with the parent taking (0, 5) leaves (10, 15) for the
        // delegate; if it takes (10, 0), the method returns (10, 5).
        val restAfterParentScroll = available - consumedByParent
        val consumedBySelf = delegate.onPreScroll(
            available = restAfterParentScroll,
            source = source
        )
        return consumedByParent + consumedBySelf
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val consumedBySelf = delegate.onPostScroll(
            consumed = consumed,
            available = available,
            source = source
        )
        val restAfterSelfScroll = available - consumedBySelf
        val consumedByParent = if (isAttached) findNestedScrollAncestor()?.onPostScroll(
            consumed = consumed + consumedBySelf,
            available = restAfterSelfScroll,
            source = source
        ) ?: Offset.Zero else Offset.Zero
        return consumedBySelf + consumedByParent
    }

    override fun onAttach() {
        dispatcher.node = this
        dispatcher.parent = null
        parentNode = null
        dispatcher.scopeProvider = { findCoroutineScope() }
        dispatcher.coroutineScope = coroutineScope
    }

    override fun onDetach() {
        var ancestor: NestedScrollNode? = null
        traverseAncestors {
            ancestor = it
            false
        }
        this.parentNode = ancestor
        this.dispatcher.parent = this.parentNode
        // Another node may have taken over this dispatcher since, so its link and scope are
        // cleared only if it still points here.
        if (dispatcher.node === this) {
            this.dispatcher.node = null
            this.dispatcher.coroutineScope = null
            this.dispatcher.scopeProvider = { null }
        }
    }

    /**
     * @return the scope of the nearest nested scroll ancestor while it is active,
     * otherwise the coroutine scope attached to the dispatcher
     */
    fun findCoroutineScope(): CoroutineScope? {
        // Recurses up the chain: each level prefers the result from above when that scope is
        // active, otherwise uses its own dispatcher's scope and throws if that is null.
        val parentScope = run { findNestedScrollAncestor()?.findCoroutineScope() }
        val canReuseParentScope = parentScope != null && parentScope.isActive
        return if (canReuseParentScope) {
            parentScope
        } else {
            dispatcher.coroutineScope ?: error(
                "in order to access nested coroutine scope" +
                    " you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
        }
    }

    fun findNestedScrollAncestor(): NestedScrollNode? {
        if (!isAttached) return null

        // 0x40000: node kind of traversable nodes
        visitAncestors(0x40000) {
            if (it is NestedScrollModifier && it.traverseKey == traverseKey &&
                it.javaClass == NestedScrollNode::class.java
            ) {
                return it as NestedScrollNode
            }
        }

        return null
    }
}
