package unnamed

import com.zenveria.app.download.manager.DownloadsActivity
import android.widget.Toast
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * File jobs by case id, run in the activity's scope. 2: the downloads screen's second file action:
 * the finished file moves into the vault (ProfileRepository.add: encrypted, listed under its name,
 * the download's file deleted), on the IO dispatcher.
 */
class FileSuspendLambda(
    private val file: File,
    private val activity: DownloadsActivity,
    private val download: DownloadListItem,
    completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = run(continuation)

    private val block: suspend () -> Unit = {
        val vault = activity.settings
        val ok = withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { vault.add(FileUris.forFile(activity, file)) }.isSuccess
        }
        if (!ok) Toast.makeText(activity, R.string.vault_move_failed, Toast.LENGTH_SHORT).show()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(continuation: Continuation<Unit>): Any? =
        (block as Function1<Continuation<Unit>, Any?>).invoke(continuation)
}
