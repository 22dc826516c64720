package unnamed

import android.text.InputType
import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

// The AI settings rows' blocks (AiSettingsBuilder.buildItems). Each is a suspend block the page runs
// through runRowBlock; the continuation argument of the decompiled constructor shape is unused.

/** The provider row's summary: the selected provider's name. */
class ProviderValueLambda(val owner: AiSettingsBuilder, val provider: AiProviderType, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = providerLabel(owner.resources, provider)
}

/** The provider choice: the providers, the selected one marked. */
class ProviderSelectLambda(val owner: AiSettingsBuilder, val providers: List<AiProviderType>, val current: AiProviderType, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ChoiceListModel(owner.resources.getString(R.string.ai_settings_provider),
        providers.map { ListItem(providerLabel(owner.resources, it)) }, providers.indexOf(current))
}

/** Stores the provider picked at the given index. */
class ProviderOptionsLambda(val owner: AiSettingsBuilder, val providers: List<AiProviderType>, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        val picked = providers[(index as Number).toInt()]
        owner.settingsState.update { it[AiProviderRepository.providerKey] = picked.type }
        return Unit
    }
}

/** A text row's summary: 0 the base URL, 1 whether an API key is stored (never the key), 2 the model. */
class FieldValueLambda(val owner: AiSettingsBuilder, val provider: AiProviderType, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = owner.settingsState
        val value = when (kind.toInt()) {
            0 -> repository.readBaseUrl(provider)
            1 -> return owner.resources.getString(if (repository.readApiKey(provider).isEmpty()) R.string.ai_settings_not_set else R.string.ai_settings_key_stored)
            else -> repository.readModel(provider)
        }
        return value.ifEmpty { owner.resources.getString(R.string.ai_settings_not_set) }
    }
}

/** A text row's field (kinds as FieldValueLambda); the API key field starts empty. */
class FieldEditLambda(val owner: AiSettingsBuilder, val provider: AiProviderType, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = owner.settingsState
        val strings = owner.resources
        return when (kind.toInt()) {
            0 -> TextInputItem(strings.getString(R.string.ai_settings_base_url), null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI,
                "https://", repository.readBaseUrl(provider))
            1 -> TextInputItem(strings.getString(R.string.ai_settings_api_key), null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                strings.getString(R.string.ai_settings_api_key), null)
            else -> TextInputItem(strings.getString(R.string.ai_settings_model), null, InputType.TYPE_CLASS_TEXT,
                strings.getString(R.string.ai_settings_model), repository.readModel(provider))
        }
    }
}

/** Stores the entered text: the first commit's AddressSuspendFunction (0 model, 1 base URL, 2 API key). */
typealias FieldSaveLambda = AddressSuspendFunction

/** The section's fixed texts: 1 the floating button's summary, 2 the privacy note. */
class SettingsValueLambda(val owner: AiSettingsBuilder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        owner.resources.getString(if (kind.toInt() == 1) R.string.ai_settings_floating_button_summary else R.string.ai_settings_privacy_summary)
}

/** Whether the browser shows the AI box's floating button. */
class SwitchToggleLambda(val owner: AiSettingsBuilder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.settingsState.readFloatingButton()
}

/** Stores the floating button switch. */
class SwitchStateLambda(val owner: AiSettingsBuilder, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        owner.settingsState.update { it[AiProviderRepository.floatingButtonKey] = checked as Boolean }
        return Unit
    }
}

private fun providerLabel(strings: StringResolver, provider: AiProviderType): String = when (provider) {
    AiProviderType.OPENAI_COMPATIBLE -> strings.getString(R.string.ai_provider_openai_compatible)
}
