/*
 * Reports an app install to a collection server through signed JSON POST requests, sending them
 * only after privacy consent and attaching install-referrer attribution until one such report
 * succeeds. doRequest puts device details and optional attribution into a body, signs a canonical
 * form of it with HMAC-SHA256 and sends it through a cached OkHttp client. postWithRetry wraps
 * doRequest with retries on I/O failures, and doRequest retries once itself after correcting a
 * clock offset. All calls share the cached client, serverTimeOffset and the "analytics"
 * preferences, where the device id and the attribution_sent flag persist.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AttributionClient(
    private val application: Application,
    private val appConfig: AppConfig,
    private val clientFactory: ClientFactory,
    private val logger: Logger,
) {
    private val scope = CoroutineScope(SupervisorJob())
    private val preferences by lazy {
        application.getSharedPreferences("analytics", Context.MODE_PRIVATE)
    }
    // Кэш OkHttp-клиента.
    @Volatile
    private var cachedClient: OkHttpClient? = null
    private val random = SecureRandom()
    /**
     * Seconds added to local epoch seconds to form X-Timestamp; if the server reports time 1000
     * while the local clock reads 990, it becomes 10.
     */
    private var serverTimeOffset: Long = 0L
    private var attributionSent = false

    companion object {
        // The system property collector.server (e.g. http://127.0.0.1:8090) points it at a local server.
        val COLLECTOR_HOST_CUSTOM get() = System.getProperty("collector.server") ?: "https://collector.example"
        val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }

    /**
     * Returns the cached client when one exists; otherwise derives one from the factory's client
     * with HTTP/1.1 only, a 15 s connect timeout and a 20 s read timeout, then caches it.
     */
    suspend fun buildClient(): OkHttpClient {
        cachedClient?.let { return it }
        return clientFactory.create().newBuilder().apply {
            protocols(listOf(Protocol.HTTP_1_1))
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
        }.build().also { cachedClient = it }
    }

    // MARK: - Идентификатор устройства

    private val deviceId: String
        get() {
            // The id is created once and stored, so later reads return the same value.
            preferences.getString("device_id", null)?.let { return it }
            val id = UUID.randomUUID().toString()
            preferences.edit().putString("device_id", id).apply()
            return id
        }

    // MARK: - Данные устройства

    private val deviceInfo: JsonObject get() {
        // Rebuilt on every access, so locale and timezone reflect the current defaults.
        return buildJsonObject {
            put("device_id", deviceId)
            put("platform", "android")
            put("os_name", "Android")
            put("os_version", Build.VERSION.RELEASE)
            put("model", Build.MODEL)
            put("manufacturer", Build.MANUFACTURER)
            put("brand", Build.BRAND)
            put("app_version", "1.3.1")
            put("app_package", appConfig.packageName)
            put("channel", "official")
            put("locale", Locale.getDefault().toLanguageTag())
            put("timezone", TimeZone.getDefault().id)
            put("version_code", 10216)
        }
    }

    /**
     * Missing preferences read as version 0 and not agreed, so consent is false until both a
     * version of at least 1 and agreed=true are stored.
     */
    val isPrivacyConsentGiven: Boolean get() {
        val prefs = application.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE)
        val version = prefs.getInt("version", 0)
        return version >= 1 && prefs.getBoolean("agreed", false)
    }

    // MARK: - Транспорт

    suspend fun postSimple(path: String): JsonObject {
        return postWithRetry(path, emptyMap(), attribution = null)
    }

    suspend fun postWithRetry(
        path: String,
        device: Map<String, JsonElement>,
        attribution: JsonObject?,
    ): JsonObject {
        // ApiException propagates at once; an IOException allows three attempts in total: fail,
        // wait 1 s, fail, wait 2 s, and the third failure is thrown.
        var attempt = 0
        while (true) {
            try {
                return doRequest(path, device, attribution, retriedAfterTimeSync = false)
            } catch (e: ApiException) {
                throw e
            } catch (e: IOException) {
                attempt++
                if (attempt > 2) throw e
                // Dropping pooled connections makes the next attempt open a fresh one.
                buildClient().connectionPool.evictAll()
                delay(attempt * 1000L)
            }
        }
    }

    suspend fun doRequest(
        path: String,
        device: Map<String, JsonElement>,
        attribution: JsonObject?,
        retriedAfterTimeSync: Boolean,
    ): JsonObject {
        // Attribution is nested inside the device object, not placed at the top level of the body.
        val deviceJson = deviceInfo
        val deviceInfo = buildJsonObject {
            deviceJson.forEach { (k, v) -> put(k, v) }
            if (attribution != null) put("attribution", attribution)
        }
        val body = buildJsonObject {
            // A caller key named "device" is replaced by the device object put after it.
            device.forEach { (k, v) -> put(k, v) }
            put("device", deviceInfo)
        }

        val timestamp = (System.currentTimeMillis() / 1000 + serverTimeOffset).toString()
        val nonceBytes = ByteArray(16)
        random.nextBytes(nonceBytes)
        // 16 random bytes become 32 lowercase hex characters.
        val nonce = nonceBytes.joinToString("") { "%02x".format(it) }
        // Null values are dropped, string primitives appear unquoted, other values appear as JSON
        // text, and keys are sorted; {"b":1,"a":"x"} becomes a=x&b=1.
        val canonical = body
            .filterValues { it !is JsonNull }
            .mapValues {
                (it.value as? JsonPrimitive)?.takeIf { p -> p.isString }?.content ?: it.value.toString()
            }
            .toSortedMap()
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        // Method, path, app id, timestamp, nonce and canonical body joined by newlines form the
        // signed text, so the headers below must carry the same timestamp and nonce.
        val payload = listOf("POST", path, "YOUR_APP_ID", timestamp, nonce, canonical).joinToString("\n")

        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec("YOUR_SECRET_KEY".toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal(payload.toByteArray()).joinToString("") { "%02x".format(it) }

        // A trailing slash on the host is trimmed so the path joins with a single slash.
        val request = Request.Builder()
            .url(COLLECTOR_HOST_CUSTOM.trimEnd('/') + path)
            .header("X-App-Id", "YOUR_APP_ID")
            .header("X-Timestamp", timestamp)
            .header("X-Nonce", nonce)
            .header("X-Sign", signature)
            .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return buildClient().newCall(request).execute().use { response ->
            val raw = response.body!!.string() // OkHttp 4: body() is nullable, never null on a call's response
            if (!response.isSuccessful) {
                val errorCode = parseErrorCode(raw)
                val serverTime = response.header("X-Server-Time")?.toLongOrNull()
                // Resync needs the error code, a numeric X-Server-Time header and no earlier
                // resync; the recursive call passes true, so each request resyncs at most once.
                if (errorCode == "invalid_timestamp" && serverTime != null && !retriedAfterTimeSync) {
                    serverTimeOffset = serverTime - System.currentTimeMillis() / 1000
                    return doRequest(path, device, attribution, retriedAfterTimeSync = true)
                }
                logger.log("$path failed: ${response.code} $errorCode")
                // errorCode is null when the body has no readable error.code.
                throw ApiException(errorCode, response.code,
                    "$path: HTTP ${response.code} $errorCode")
            }
            try {
                // A successful reply that is not a JSON object becomes an IOException, which
                // postWithRetry retries.
                Json.parseToJsonElement(raw).jsonObject
            } catch (e: IllegalArgumentException) {
                throw IOException("Not a JSON object from $path", e)
            }
        }
    }

    private fun parseErrorCode(raw: String): String? {
        return try {
            // Any missing level yields null; a non-object "error" or an unparsable body throws
            // IllegalArgumentException and also yields null.
            Json.parseToJsonElement(raw).jsonObject["error"]?.jsonObject?.get("code")
                ?.jsonPrimitive?.content
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    // MARK: - Отправка атрибуции

    suspend fun maybeSendAttribution() {
        if (!isPrivacyConsentGiven) {
            return
        }
        try {
            // The blocking OkHttp call runs on the IO dispatcher; an IOException left after
            // retries is logged, not rethrown.
            withContext(Dispatchers.IO) {
                sendInstallAttribution()
            }
        } catch (e: IOException) {
            logger.log(e)
        }
    }

    suspend fun sendInstallAttribution() {
        val sent = preferences.getBoolean("attribution_sent", false)
        // After a successful attribution report, only a plain init without attribution is sent.
        if (sent) {
            postWithRetry("/v1/init", emptyMap(), attribution = null)
            return
        }

        // The referrer lookup is capped at 5000 ms; a timeout gives null and no attribution.
        val referrer = withTimeoutOrNull(5000) { fetchInstallReferrer(application) }
        val attribution = referrer?.let { (installReferrer, clickAt) ->
            buildJsonObject {
                put("install_referrer", installReferrer)
                // The click time is included only when positive.
                if (clickAt > 0) put("referrer_click_at", clickAt)
            }
        }

        try {
            postWithRetry("/v1/init", emptyMap(), attribution)
        } catch (e: ApiException) {
            // A 400 for a request that carried attribution is retried once without it; other
            // errors propagate and leave the flag unset, so the next call sends attribution again.
            if (attribution != null && e.statusCode == 400) {
                logger.log("Attribution refused: ${e.errorCode}")
                postWithRetry("/v1/init", emptyMap(), attribution = null)
            } else {
                throw e
            }
        }

        // Set only after an init request has succeeded.
        preferences.edit().putBoolean("attribution_sent", true).apply()
    }
}
