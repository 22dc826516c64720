/*
 * Assembles the AI settings screen as a fixed list of six entries: five SettingsItem rows for
 * provider, API key, model, base URL and privacy, plus one SwitchItem for the floating button. The
 * provider configs and the selected type are read once per call and handed, together with this
 * builder, to the row lambdas. Labels are resolved through the StringResolver while the list is
 * built.
 */
package unnamed

import com.zenveria.app.global.R

class AiSettingsBuilder(
    val resources: StringResolver,
    val settingsState: AiProviderRepository,
) {
    /**
     * Builds the list of AI settings rows from the currently stored provider configuration.
     */
    suspend fun buildItems(): List<SettingsEntry> {
        // Only the provider row receives this list, both for selecting and for listing options.
        val providers = settingsState.configs
        // Read once and passed to all four rows that need it (provider, API key, model, base URL),
        // so every row in one build shares the same selected type.
        val ab1 = settingsState.readSelectedType()
        // The three text-field rows reuse the same three lambda classes and differ only in the
        // trailing integer arguments.
        return listOf<SettingsEntry>(
            SettingsItem(
                null,
                resources.getString(R.string.ai_settings_provider),
                ProviderValueLambda(this, ab1, null, 0),
                FlowPair(
                    ProviderSelectLambda(this, providers, ab1, null, 0),
                    ProviderOptionsLambda(this, providers, null, 1),
                ),
                1,
            ),

            SettingsItem(
                null,
                resources.getString(R.string.ai_settings_api_key),
                FieldValueLambda(this, ab1, null, 1),
                PairedFlow(
                    FieldEditLambda(this, ab1, null, 1),
                    FieldSaveLambda(this, ab1, null, 2),
                ),
                1,
            ),

            SettingsItem(
                null,
                resources.getString(R.string.ai_settings_model),
                FieldValueLambda(this, ab1, null, 2),
                PairedFlow(
                    FieldEditLambda(this, ab1, null, 2),
                    FieldSaveLambda(this, ab1, null, 0),
                ),
                1,
            ),

            SettingsItem(
                null,
                resources.getString(R.string.ai_settings_base_url),
                FieldValueLambda(this, ab1, null, 0),
                PairedFlow(
                    FieldEditLambda(this, ab1, null, 0),
                    FieldSaveLambda(this, ab1, null, 1),
                ),
                1,
            ),

            SwitchItem(
                resources.getString(R.string.ai_settings_floating_button),
                SettingsValueLambda(this, null, 1),
                SwitchToggleLambda(this, null, 0),
                SwitchStateLambda(this, null, 1),
                1,
            ),

            SettingsItem(
                null,
                resources.getString(R.string.ai_settings_privacy),
                SettingsValueLambda(this, null, 2),
                NoAction,
                1,
            ),
        )
    }
}
