package unnamed

public final class TrimmedPathTask(
    val owner: AiSettingsBuilder,
    val provider: AiProviderType,
    val path: String,
    val label: Byte
) : suspend () -> Any? {
    /** The shape AddressSuspendFunction builds it in: its row's block, run by the settings page. */
    constructor(owner: AiSettingsBuilder, provider: AiProviderType, path: String, completion: kotlin.coroutines.Continuation<*>?, label: Byte) :
        this(owner, provider, path, label)

    override suspend fun invoke(): Any? {
        invokeSuspend()
        return Unit
    }

    // Variants 0 and 2 pass the trimmed path, variant 1 passes it unchanged
    public suspend fun invokeSuspend() {
        val repo = owner.settingsState
        val params = provider
        // Any label other than 0 or 1 falls to variant 2, which also trims.
        when (label.toInt()) {
            0 -> {
                // The action's variant number matches the label.
                repo.update { TextAction(path.trim(), repo, params, 0).invoke(it) }
            }
            1 -> {
                repo.update { TextAction(path, repo, params, 1).invoke(it) }
            }
            else -> {
                repo.update { TextAction(path.trim(), repo, params, 2).invoke(it) }
            }
        }
    }
}
