/*
 * Runs one browser-window setup task chosen by the kind byte, inside a coroutine. Kind 0 titles
 * the recent-apps entry with the app name and the current space's name and color. If that space
 * has a lock, kind 0 also marks the window secure and, unless the lock overlay is disabled,
 * publishes the space as the selected tab. Kind 2 only publishes a locked space. Kinds 1 and 4
 * both run HomeConfigLoader on the repository's IO dispatcher, kind 3 refreshes the platform
 * client, and every other kind opens the update screen for a downloaded update.
 */
package unnamed

import android.app.ActivityManager
import com.zenveria.app.browser.BrowserActivity
import com.zenveria.app.global.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class BrowserSetupCoroutine(val activity: BrowserActivity, val kind: Byte) : suspend (CoroutineScope) -> Unit {

    // The shape the browser window launches it with; the completion slot of a compiled suspend
    // lambda is always null.
    constructor(activity: BrowserActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Byte) : this(activity, kind)

    override suspend fun invoke(p1: CoroutineScope) {
        // The byte is widened to Int, so negative kinds and kinds above 4 all take the update
        // branch.
        when (kind.toInt()) {
            0 -> {
                val entry = activity.currentSpace.findEntry()
                if (entry != null) {
                    activity.setTaskDescription(
                        ActivityManager.TaskDescription(
                            activity.getString(R.string.app_name) + " \u00b7 " + entry.name,
                            null, entry.color
                        )
                    )
                    if (entry.lock != null) {
                        // FLAG_SECURE
                        activity.window.addFlags(8192)
                        if (!LockOverlay.disabled) {
                            activity.selectedTab.value = entry
                        }
                    }
                }
            }
            1 -> {
                val config = activity.homeConfigRepository
                // withContext suspends this coroutine until the loader finishes on the IO
                // dispatcher, so invoke returns only after the config is loaded.
                withContext(config.dispatchers.io, HomeConfigLoader(config))
            }
            2 -> {
                val space = activity.currentSpace.findEntry()
                if (space != null && space.lock != null) {
                    activity.selectedTab.value = space
                }
            }
            3 -> {
                activity.platformClient.refresh()
            }
            4 -> {
                val config = activity.homeConfigRepository
                withContext(config.dispatchers.io, HomeConfigLoader(config))
            }
            else -> {
                // With no downloaded update this branch does nothing.
                val updater = activity.appUpdater.downloadedUpdate()
                if (updater != null) {
                    val info = updater.release
                    val file: File = updater.file
                    activity.startActivity(PermissionUtils.updateIntent(activity, info, file))
                }
            }
        }
    }
}
