package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * GM_xmlhttpRequest for user scripts: a request described as JSON {method, url, headers, data},
 * answered as JSON {status, statusText, responseText, finalUrl} (or {error}).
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
                JSONObject()
                    .put("status", response.code)
                    .put("statusText", response.message)
                    .put("responseText", response.body?.string().orEmpty())
                    .put("finalUrl", response.request.url.toString())
                    .toString()
            }
        } catch (e: Exception) {
            JSONObject().put("error", e.toString()).toString()
        }
    }
}
