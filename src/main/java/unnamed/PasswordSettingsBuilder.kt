package unnamed

import com.zenveria.app.global.R

/**
 * The passwords page (SettingsViewModel.passwords; ActionDispatchLambda case 20 calls its row
 * loader as AccountSync.buildItems): the "offer to save" switch, then one row per saved sign-in
 * (the site, the user name under it) with its remove button, or a line saying there are none.
 */
class PasswordSettingsBuilder(@JvmField val resolver: StringResolver, @JvmField val repository: PasswordRepository) {
    suspend fun buildItems(): List<SettingsEntry> {
        val vault = repository.load()
        val checked: suspend () -> Any? = { repository.load().offerToSave }
        val change: suspend (Any?) -> Any? = { on -> repository.setOfferToSave(on as Boolean); Unit }
        val offer = SwitchItem(null, resolver.getString(R.string.password_offer_to_save), null, checked, change)
        if (vault.entries.isEmpty()) return listOf(offer, SettingsItem(null, resolver.getString(R.string.password_settings_empty)))
        return listOf(offer) + vault.entries.map { entry ->
            SettingsItem(null, entry.origin, suspend { entry.username }, PairedAction({ null }, {
                repository.delete(entry)
                JoinedResult(resolver.getString(R.string.password_removed))
            }))
        }
    }
}
