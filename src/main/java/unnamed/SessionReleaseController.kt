/*
 * Tracks one SessionHolder and announces its start and end through sessionFactory. A Main-pass
 * pointer event of type 4 publishes a new session, type 5 publishes its release, and onStop and
 * onDestroy release it without suspending. A null session means nothing is published, and each
 * path sets or clears session only after publishing.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionReleaseController : SessionHolderBase(), Disposable {

    lateinit var sessionFactory: SessionFactory
    var session: SessionHolder? = null

    override fun onStatusChanged(event: InputEvent, pass: PointerPass, size: Long) {
        if (pass == PointerPass.Main) {
            when (event.type) {
                4 -> {
                    // onStatusChanged is not a suspend function, so the suspending publish runs in
                    // a coroutine from scope().
                    scope().launch {
                        ensureSession()
                    }
                }
                5 -> {
                    scope().launch {
                        closeSessionSuspend()
                    }
                }
            }
        }
    }

    override fun onStop() {
        releaseSession()
    }

    override fun onDestroy() {
        releaseSession()
    }

    /**
     * Publishes a new session if none is active.
     */
    suspend fun ensureSession() {
        if (session == null) {
            val session = SessionHolder()
            sessionFactory.publish(session)
            this.session = session
        }
    }

    /**
     * Publishes the release of the active session, suspending until it is delivered.
     */
    suspend fun closeSessionSuspend() {
        val engine = session
        if (engine != null) {
            sessionFactory.publish(SessionRelease(engine))
            session = null
        }
    }

    /**
     * Publishes the release of the active session without suspending.
     */
    fun releaseSession() {
        val engine = session
        if (engine != null) {
            // tryPublish does not suspend, so this can run from onStop and onDestroy. session is
            // cleared whatever tryPublish returns.
            sessionFactory.tryPublish(SessionRelease(engine))
            session = null
        }
    }
}
