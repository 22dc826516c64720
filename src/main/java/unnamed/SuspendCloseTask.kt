/*
 * Runs one of three kinds of work while holding the session mutex taken from the dispatcher's
 * sessionState, chosen by variant: 0 runs the app-scope job and then resumes the current tab's web
 * view only when a load is pending, 1 only resumes the web view, and any other value only runs the
 * job.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class SuspendCloseTask(
    private val context: ActionDispatcher2,
    private val variant: Byte,
) {
    private var handle: Mutex? = null
    private var scope: ActionDispatcher2? = null

    suspend fun invokeSuspend() {
        when (variant) {
            0.toByte() -> {
                handle = context.sessionState
                scope = context
                // lock suspends until the mutex is free, and the finally block releases it even if
                // the work throws or the coroutine is cancelled, so later callers waiting on
                // sessionState are not blocked forever.
                handle!!.lock()
                try {
                    context.appScope2.runJob()
                    if (context.hasPendingLoad) {
                        context.currentTab?.resumeWebView()
                    }
                } finally {
                    handle!!.unlock()
                }
            }
            1.toByte() -> {
                handle = context.sessionState
                scope = context
                handle!!.lock()
                try {
                    context.currentTab?.resumeWebView()
                } finally {
                    handle!!.unlock()
                }
            }
            else -> {
                handle = context.sessionState
                scope = context
                handle!!.lock()
                try {
                    context.appScope2.runJob()
                } finally {
                    handle!!.unlock()
                }
            }
        }
    }
}
