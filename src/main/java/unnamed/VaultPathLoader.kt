package unnamed

import com.zenveria.app.global.R

public final class VaultPathLoader(
    val owner: GeneralSettingsSection,
    val path: String,
    val label: Byte
) {

    // label picks which stored setting is written, or (1) which title is built
    public suspend fun invokeSuspend(): Any? {
        // Each branch reads or writes this state; label 0 and the fallback set the kind before
        // storing the custom value.
        val state = owner.secondary as AppState
        when (label.toInt()) {
            0 -> {
                state.snapshotType.sendEnumValue(Snapshot.CUSTOM)
                state.customSnapshot.set(path)
                return Unit
            }
            1 -> {
                val v = state.vaultActive.get() as Boolean
                // Example: with the vault inactive and folder "docs", the result is ROOT/docs.
                return if (v) {
                    (owner.primary as StringResolver).getString(R.string.vault_title)
                } else {
                    "${PathConstants.ROOT}/${state.currentFolder.get()}"
                }
            }
            2 -> {
                state.vaultActive.set(false)
                // Leaving the vault stores the folder trimmed, so " docs " becomes "docs".
                state.currentFolder.set(path.trim())
                return Unit
            }
            else -> {
                // Any label other than 0, 1 or 2 lands here.
                state.languageKind.sendEnumValue(LanguageKind.CUSTOM)
                state.customLanguage.set(path)
                return Unit
            }
        }
    }
}
