package unnamed

import android.content.Intent
import android.widget.Toast
import com.zenveria.app.global.R
import com.zenveria.app.viewer.DocumentViewerActivity
import com.zenveria.app.viewer.archive.ArchiveEntry
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens an archive entry in a viewer of its own (kind 25, the entry as argument), or, kind 24,
 * sets the password typed for the entry the password dialog asks about and opens that entry again.
 * A missing or wrong password opens the dialog (the activity's sessionHandle); pendingOpen is
 * cleared when the job ends.
 */
class DocumentOpenJob(
    private val activity: DocumentViewerActivity,
    private val handle: Archive,
    private val argument: Any?,
    create: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entry: ArchiveEntry
        if (kind.toInt() == 24) {
            val session = activity.sessionHandle.value as SessionHandle? ?: run {
                activity.pendingOpen.value = null
                return
            }
            handle.setPassword(argument as String)
            entry = session.entry
        } else {
            entry = argument as ArchiveEntry
        }
        activity.pendingOpen.value = entry.index
        try {
            val file = withContext(Dispatchers.IO) { ArchiveEntryCopy(activity, entry, handle, null).invoke(this) }
            activity.sessionHandle.value = null
            val uri = FileUris.forFile(activity, file)
            val intent = Intent(activity, DocumentViewerActivity::class.java)
                .setData(uri)
                .putExtra("com.zenveria.app.extra.SECURE", activity.isSecure())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        } catch (e: ArchivePasswordException) {
            activity.sessionHandle.value = SessionHandle(handle, entry, e.wrong)
        } catch (e: IOException) {
            Toast.makeText(activity, R.string.viewer_entry_failed, Toast.LENGTH_SHORT).show()
        } finally {
            activity.pendingOpen.value = null
        }
    }
}
