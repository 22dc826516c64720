/*
 * Reads or writes AppState settings for a general settings section, chosen by label. Labels 0, 2
 * and 3 store path into the user-agent, download-folder or search-URL setting. Label 1 instead
 * returns a summary of the download location.
 */
package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

public final class VaultPathLoader(
    val owner: GeneralSettingsSection,
    val path: String,
    val label: Byte
) : suspend () -> Any? {
    // The page content's download row names the summary (label 1) by the section alone.
    constructor(owner: GeneralSettingsSection, completion: Continuation<*>?) : this(owner, "", 1)

    override suspend fun invoke(): Any? = invokeSuspend()


    // label picks which stored setting is written, or (1) which title is built
    public suspend fun invokeSuspend(): Any? {
        // The cast throws ClassCastException if secondary is not an AppState.
        val state = owner.secondary as AppState
        when (label.toInt()) {
            0 -> {
                state.userAgentType.sendEnumValue(UserAgentType.CUSTOM)
                state.customUserAgent.set(path)
                return Unit
            }
            1 -> {
                // When downloadToVault is true, the summary is the vault title. Otherwise it is
                // ROOT and the stored folder joined by a slash; a folder of Downloads gives
                // ROOT/Downloads.
                val v = state.downloadToVault.get() as Boolean
                return if (v) {
                    (owner.primary as StringResolver).getString(R.string.vault_title)
                } else {
                    "${PathConstants.ROOT}/${state.downloadFolder.get()}"
                }
            }
            2 -> {
                // Clearing the vault flag makes the label-1 summary show this folder instead of
                // the vault title.
                state.downloadToVault.set(false)
                // Only this branch trims path; labels 0 and 3 store it unchanged.
                state.downloadFolder.set(path.trim())
                return Unit
            }
            else -> {
                state.searchEngineChoice.sendEnumValue(SettingChoice.CUSTOM)
                state.customSearchUrl.set(path)
                return Unit
            }
        }
    }
}
