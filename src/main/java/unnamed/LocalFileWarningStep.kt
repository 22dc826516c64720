/*
 * Shows a non-cancelable warning dialog and suspends until the user chooses. Choosing open loads
 * the given URL in the session, while cancelling runs the supplied fallback action.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.suspendCancellableCoroutine

import com.zenveria.app.global.R

class LocalFileWarningStep(val url: String?, val activity: Activity, val settings: SessionAction) : Step {
    override suspend fun execute(session: WebViewController) {
        val choice = suspendCancellableCoroutine<WarningChoice> { continuation ->
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.title_warning)
            builder.setMessage(R.string.message_blocked_local)
            builder.setCancelable(false)
            // The cancel button has no click listener, so any result for it has to come through
            // this dismiss listener.
            builder.setOnDismissListener(ContinuationListener(continuation, 1))
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.setPositiveButton(R.string.action_open, OpenClickListener(continuation))
            val contracts = builder.create()
            DialogUtils.show(builder.context, contracts)
        }
        when (choice) {
            WarningChoice.CANCEL -> settings.run(session)
            WarningChoice.OPEN -> session.loadUrl(url)
        }
    }
}
