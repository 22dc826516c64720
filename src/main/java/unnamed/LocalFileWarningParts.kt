package unnamed

import android.content.DialogInterface
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// What LocalFileWarningStep's dialog needs around it: the choice, its two listeners and the step
// that runs when the file is not opened.

/** The local-file warning's answer. */
enum class WarningChoice { OPEN, CANCEL }

/** What the tab does instead when its local file is not opened. */
fun interface SessionAction {
    suspend fun run(session: WebViewController)
}

/** Kind 1: the warning closed without Open (Cancel, or dismissed) answers CANCEL; after Open it was answered already. */
class ContinuationListener(
    private val continuation: CancellableContinuation<WarningChoice>,
    private val kind: Byte,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind.toInt() == 1 && continuation.isActive) continuation.resume(WarningChoice.CANCEL)
    }
}

/** The warning's Open button. */
class OpenClickListener(private val continuation: CancellableContinuation<WarningChoice>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (continuation.isActive) continuation.resume(WarningChoice.OPEN)
    }
}

/** The session's load of a nullable address (LocalFileWarningStep's url): none loads nothing. */
suspend fun WebViewController.loadUrl(url: String?) {
    if (url != null) loadUrl(url)
}
