package unnamed

public final class TrimmedPathTask(
    val owner: AiSettingsBuilder,
    val provider: ProviderParams,
    val path: String,
    val label: Byte
) {

    // Variants 0 and 2 pass the trimmed path, variant 1 passes it unchanged
    public suspend fun invokeSuspend() {
        val repo = owner.settingsState
        val params = provider
        // Any label other than 0 or 1 falls to variant 2, which also trims.
        when (label.toInt()) {
            0 -> {
                // The action's variant number matches the label.
                repo.observeSettings(TextAction(path.trim(), repo, params, 0))
            }
            1 -> {
                repo.observeSettings(TextAction(path, repo, params, 1))
            }
            else -> {
                repo.observeSettings(TextAction(path.trim(), repo, params, 2))
            }
        }
    }
}
