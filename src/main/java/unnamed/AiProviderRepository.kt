/*
 * Stores and reads per-provider AI settings in a Preferences DataStore file named "ai_provider",
 * keyed by each provider's type so every provider keeps its own API key, model and base URL. Each
 * read takes one snapshot with data.first(), and every write goes through update, which edits a
 * mutable copy. buildConfig turns a snapshot into a usable config for the selected provider, and
 * the floating-button switch is exposed both as a Flow and as a one-shot read.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AiProviderRepository(
    application: Application,
    @JvmField val hasher: Hasher,
    settings: AppSettings
) {
    /**
     * A single DataStore instance backs every read and write in this class.
     */
    private val api = PreferenceDataStoreFactory.create(
        produceFile = { application.preferencesDataStoreFile("ai_provider") }
    )

    /**
     * Holds every AiProviderType entry in declaration order; selectedType falls back to the first
     * of them.
     */
    val configs = AiProviderType.entries.toList()

    suspend fun readApiKey(type: AiProviderType): String {
        val prefs = api.data.first()
        // The stored value passes through hasher.decode, and a missing key yields an empty string
        // rather than null.
        return prefs[apiKeyKey(type)]?.let { hasher.decode(it) } ?: ""
    }

    suspend fun readBaseUrl(type: AiProviderType): String {
        val prefs = api.data.first()
        return prefs[baseUrlKey(type)] ?: type.defaultBaseUrl
    }

    /**
     * Builds the config of the selected provider, or null when its key or model is blank
     * or its base URL is not https.
     */
    fun buildConfig(prefs: Preferences): AiProviderConfig? {
        val type = selectedType(prefs)
        val apiKey = prefs[apiKeyKey(type)]?.let { hasher.decode(it) } ?: ""
        val model = prefs[modelKey(type)] ?: type.defaultModel
        val baseUrl = (prefs[baseUrlKey(type)] ?: type.defaultBaseUrl).trimEnd('/')
        val config = AiProviderConfig(type, apiKey, model, baseUrl)
        return if (apiKey.isNotBlank() && model.isNotBlank() && baseUrl.startsWith("https://")) config else null
    }

    suspend fun readConfig(): AiProviderConfig? {
        return buildConfig(api.data.first())
    }

    suspend fun update(block: (MutablePreferences) -> Unit) {
        // DataStore applies the transformed copy atomically, so block only needs to set or remove
        // keys.
        api.updateData { prefs -> prefs.toMutablePreferences().apply(block) }
    }

    suspend fun readModel(type: AiProviderType): String {
        val prefs = api.data.first()
        return prefs[modelKey(type)] ?: type.defaultModel
    }

    // Falls back to the first provider when none is stored or the stored one is unknown.
    fun selectedType(prefs: Preferences): AiProviderType {
        // A missing provider value is null and matches no entry, so the first entry is returned.
        return configs.firstOrNull { it.type.toInt() == prefs[providerKey] } ?: configs.first()
    }

    /** The AI settings' floating-button switch (on until turned off); the browser's AI box follows it. */
    val floatingButton: Flow<Boolean> = api.data.map { it[floatingButtonKey] ?: true }

    suspend fun readFloatingButton(): Boolean = floatingButton.first()

    suspend fun readSelectedType(): AiProviderType {
        return selectedType(api.data.first())
    }

    companion object {
        val providerKey = intPreferencesKey("provider")
        val floatingButtonKey = booleanPreferencesKey("floatingButton")

        @JvmStatic
        fun apiKeyKey(type: AiProviderType) = stringPreferencesKey("apiKey_${type.type}")

        @JvmStatic
        fun baseUrlKey(type: AiProviderType) =
            stringPreferencesKey("baseUrl_${type.type}")

        @JvmStatic
        fun modelKey(type: AiProviderType) = stringPreferencesKey("model_${type.type}")
    }
}
