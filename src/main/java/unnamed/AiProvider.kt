package unnamed

import android.util.Base64

/**
 * The AI providers AiProviderRepository keeps settings for (its keys carry [type]). The one
 * provider the assistant speaks to is the OpenAI-compatible chat API; it has no default address
 * or model: the AI settings' base URL and model name it.
 */
enum class AiProviderType(val type: Int, val defaultBaseUrl: String, val defaultModel: String) {
    OPENAI_COMPATIBLE(0, "", ""),
}

/** The selected provider as AiProviderRepository.buildConfig reads it. */
data class AiProviderConfig(val type: AiProviderType, val apiKey: String, val model: String, val baseUrl: String)

/** The stored API key's form: the AI settings store SecretCodec.encode(key), Hasher decodes it. */
object SecretCodec {
    @JvmStatic
    fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)

    @JvmStatic
    fun decode(value: String): String = String(Base64.decode(value, Base64.NO_WRAP))
}

class Hasher {
    fun decode(value: String): String = SecretCodec.decode(value)
}
