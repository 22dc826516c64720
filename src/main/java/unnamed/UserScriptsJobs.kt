package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.zenveria.app.global.R
import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The user-script screen's jobs, moved from the first commit's merged files: the install (the
 * first commit's BrowserCoroutine.showUserScriptsInstalled, whose installer.install count is the
 * model's install), update all (SuspendTask2 case 23), the switch (ActivityActionJob's user-script
 * kind) and the import (ActionDispatchCoroutine's importUserScripts, with BackgroundTask case 19,
 * ScriptFileRead, reading the file). The activity's model is
 * getModel() (viewModel/scriptManager/userScriptRepository), its messages showToast (showMessage),
 * installPending is finishAfterInstall and state the result channel.
 */

/**
 * Install the scripts from [source], show how many were installed,
 * then finish or signal the result.
 */
suspend fun UserScriptsActivity.showUserScriptsInstalled(source: UserScript) {
    val count = withContext(Dispatchers.IO) { getModel().install(source, null) }
    showToast(
        getString(R.string.userscripts_installed, count.toString())
    )

    // compareAndSet only stores the signal while no result is set, so a later install never
    // overwrites an earlier one.
    if (installPending) finish() else state.compareAndSet(null, InstalledSignal)
}

/** The confirm page's install: stores the fetched script, then goes back to the list unless opened for it. */
class ScriptInstallJob(private val activity: UserScriptsActivity, private val script: UserScript) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showUserScriptsInstalled(script)
        activity.resetOrFinish()
    }
}

/** Update all: the count of updated scripts, "up to date" when none, or the failure. */
class UserScriptsUpdateTask(private val receiver: UserScriptsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = receiver
        // Null means the update failed, and 0 means nothing changed. Any other count
        // chooses the plural message.
        val updated = activity.getModel().updateAll()
        val message = if (updated == null) {
            activity.getString(R.string.userscripts_update_failed)
        } else if (updated == 0) {
            activity.getString(R.string.userscripts_up_to_date)
        } else {
            activity.resources.getQuantityString(R.plurals.userscripts_updated, updated, updated)
        }
        activity.showToast(message)
    }
}

/** A script's on/off switch in the list. */
class ScriptFlagJob(private val owner: Any, private val payload: Any?, private val enabled: Boolean, create: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val js = (owner as UserScriptsActivity).getModel().scriptStore as UserScriptStore
        (payload as UserScript).let { withContext(Dispatchers.IO) { js.update(it.id, ScriptFlagUpdate(4, enabled)) } }
    }
}

/** The import picker's result: a picked file is imported (nothing when the picker was cancelled). */
class ScriptImportCallback(private val activity: UserScriptsActivity, private val kind: Byte) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        ActivityExtensions.scopeOf(activity).launch { importUserScripts(activity, uri) }
    }
}

/** Reads the picked file's text (the first commit's BackgroundTask case 19, ScriptFileRead); null when its provider gives no stream. */
class ReadUriBytesTask(private val owner: UserScriptsActivity, private val input: Uri, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = ScriptFileRead.read(owner, input) as String?
}

/** Reads user scripts from [uri], installs each one and reports the outcome. */
suspend fun importUserScripts(activity: UserScriptsActivity, uri: Uri) {
    val message = try {
        // A null read counts as an I/O failure and shows the same failure message.
        val bytes = withContext(Dispatchers.IO, ReadUriBytesTask(activity, uri, null, 19))
            ?: throw IOException("Unreadable")
        // Parsing runs off the main thread. A parse error produces a failure message instead of
        // propagating.
        val scripts = withContext(Dispatchers.Default, ParseUserScriptsTask(bytes, null, 0))
        for (script in scripts) {
            withContext(Dispatchers.IO) { activity.getModel().install(script, null) }
        }
        // An empty file with no scripts still reports success with a count of 0.
        activity.getString(R.string.extension_imported, scripts.size)
    } catch (e: UserScriptParseException) {
        activity.getString(R.string.extension_import_failed)
    } catch (e: IOException) {
        activity.getString(R.string.extension_import_failed)
    }
    // Only parse and I/O errors become the failure message. Any other exception skips this
    // message.
    activity.showToast(message)
}
