package unnamed

import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * GM_xmlhttpRequest for user scripts: a request described as JSON {method, url, headers, data,
 * base64}, answered as JSON {status, statusText, finalUrl, responseHeaders, base64 or text} (or
 * {error}).
 */
class UserScriptRequests(private val client: OkHttpClient = OkHttpClient()) {
    fun execute(requestJson: String, userAgent: String?): String {
        return try {
            val spec = JSONObject(requestJson)
            val method = spec.optString("method", "GET").uppercase()
            val builder = Request.Builder().url(spec.getString("url"))
            if (userAgent != null) builder.header("User-Agent", userAgent)
            spec.optJSONObject("headers")?.let { headers ->
                for (name in headers.keys()) builder.header(name, headers.getString(name))
            }
            val body = if (spec.has("data")) spec.getString("data").toRequestBody() else null
            builder.method(method, if (method == "GET" || method == "HEAD") null else body ?: ByteArray(0).toRequestBody())
            client.newCall(builder.build()).execute().use { response ->
                // The answer has the shape TaskDispatcher2 case 16 builds: the headers as
                // "name: value" CRLF lines (PipelineStep 17, as TaskDispatcher2 case 16 joins them), the body as NO_WRAP Base64 when asked for, else text.
                val bytes = response.body?.bytes() ?: ByteArray(0)
                val answer = JSONObject()
                    .put("status", response.code)
                    .put("statusText", response.message)
                    .put("finalUrl", response.request.url.toString())
                    .put("responseHeaders", response.headers.joinToString("") { PipelineStep(17).invoke(it) as String })
                if (spec.optBoolean("base64")) {
                    answer.put("base64", Base64.encodeToString(bytes, Base64.NO_WRAP))
                } else {
                    answer.put("text", String(bytes, Charsets.UTF_8))
                }
                answer.toString()
            }
        } catch (e: Exception) {
            JSONObject().put("error", e.toString()).toString()
        }
    }
}
