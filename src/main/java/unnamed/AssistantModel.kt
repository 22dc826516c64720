package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/** Where an answer is: none running (IDLE) or being asked for (RUNNING). */
enum class SearchPhase { IDLE, RUNNING }

/** One turn of the conversation: role "user" or "assistant". */
data class AiMessage(val role: String, val text: String)

/** The AI box's state: the conversation, whether the box is open, the phase, the last failure. */
data class AiChatState(
    val messages: List<AiMessage> = emptyList(),
    val open: Boolean = false,
    val phase: SearchPhase = SearchPhase.IDLE,
    val error: String? = null,
) {
    /** The state once stopped: no answer running and no failure shown (AiStopAction). */
    fun idle() = copy(phase = SearchPhase.IDLE, error = null)
}

/**
 * The browser window's AI box (its aiChatModel): the prompt typed in the box is sent with the
 * conversation to the AI provider the AI settings choose (AiProviderRepository.readConfig: its
 * https base URL, model and API key) as an OpenAI-compatible chat request, and the answer is added
 * to the conversation. The running request is searchJob, which stop (AiStopAction) cancels.
 */
class AssistantModel(
    private val providers: AiProviderRepository,
    private val http: OkHttpFactory,
    private val scope: CoroutineScope,
) {
    @JvmField val state = MutableStateFlow(AiChatState())
    @JvmField val input = mutableStateOf("")
    @JvmField var searchJob: Job? = null
    /** The AI settings' switch: whether the closed box shows its button. */
    @JvmField val floatingButton = providers.floatingButton

    fun open() = state.update { it.copy(open = true) }

    fun close() {
        AiStopAction(this).invoke()
        state.update { it.copy(open = false) }
    }

    fun send() {
        val prompt = input.value.trim()
        if (prompt.isEmpty() || state.value.phase == SearchPhase.RUNNING) return
        val asked = state.value.messages + AiMessage("user", prompt)
        input.value = ""
        state.update { it.copy(messages = asked, phase = SearchPhase.RUNNING, error = null) }
        searchJob = scope.launch {
            val answer = runCatching { withContext(Dispatchers.IO) { ask(asked) } }
            // A stopped answer is dropped, whenever the provider replies.
            ensureActive()
            state.update { chat ->
                answer.fold(
                    { chat.copy(messages = chat.messages + AiMessage("assistant", it), phase = SearchPhase.IDLE) },
                    { chat.copy(phase = SearchPhase.IDLE, error = it.message ?: it.toString()) },
                )
            }
        }
    }

    private suspend fun ask(messages: List<AiMessage>): String {
        val config = providers.readConfig()
            ?: throw IllegalStateException("no AI provider set up (AI settings: API key, model, https base URL)")
        val turns = JSONArray(messages.map { JSONObject().put("role", it.role).put("content", it.text) })
        val body = JSONObject().put("model", config.model).put("messages", turns).toString()
        val request = Request.Builder()
            .url(config.baseUrl + "/chat/completions")
            .header("Authorization", "Bearer " + config.apiKey)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        http.client().newCall(request).execute().use { response ->
            val text = response.body!!.string()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $text")
            return JSONObject(text).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
        }
    }
}
