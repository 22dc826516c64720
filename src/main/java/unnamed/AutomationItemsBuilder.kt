package unnamed

import com.zenveria.app.global.R
import okhttp3.HttpUrl.Companion.toHttpUrl

// Fetches the list of configured automation rules and converts them into
// renderable list entries;
// returns an "empty" message entry when there are no rules configured.
class AutomationItemsBuilder(
    val resources: StringResolver,
    val ruleSource: MacroRepository,
) {
    /** The strings under the name the settings page reads them. */
    @JvmField val resolver: StringResolver = resources

    suspend fun buildItems(): List<SettingsItem> {
        val rules = ruleSource.getAll()
        // With no rules, a single entry carrying the empty message is returned instead of an empty
        // list.
        if (rules.isEmpty()) {
            return listOf(
                SettingsItem(
                    null,
                    resources.getString(R.string.automation_settings_empty),
                    SettingsAction(this, null, 1),
                    NoTrailing,
                    1,
                ),
            )
        }

        // This one options list is shared by every rule's trailing menu.
        val triggerOptions = listOf(
            R.string.automation_manual_only,
            R.string.automation_auto_run,
            R.string.action_delete,
        )
        // One entry per rule, in the order getAll returns them.
        return rules.map { rule ->
            // Falls back to the raw text when it cannot be parsed
            val description = try {
                rule.url.toHttpUrl()
            } catch (_: IllegalArgumentException) {
                null
            }
            val subtitle = description?.let { it.host + it.encodedPath } ?: rule.url
            SettingsItem(
                null,
                rule.title,
                RuleAction(subtitle, this, rule, null, 1),
                TrailingMenu(RuleAction(rule, triggerOptions, this, null, 2), RuleMenuAction(this, rule, null, 2)),
                1,
            )
        }
    }
}
