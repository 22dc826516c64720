package unnamed

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches user scripts over HTTP with the app's user agent (the browser's default WebView agent)
 * and parses them.
 */
class ScriptInstaller(private val userAgents: UserAgentProvider) {
    private val client = OkHttpClient()

    /** The script at [url]; an HTTP error is an IOException, a script without metadata a UserScriptParseException. */
    fun fetch(url: String): ScriptMatch {
        val request = Request.Builder().url(url).header("User-Agent", userAgents.defaultUserAgent()).build()
        val source = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
        return ScriptMetadata.toScript(source, url)
    }
}

/**
 * The user-script screen's model: the store, the fetcher and the application (its strings).
 * Installing stores a script; updating fetches each installed script from its address again.
 */
class UserScriptsModel(
    @JvmField val scriptStore: UserScriptStore,
    @JvmField val installer: ScriptInstaller,
    @JvmField val application: android.app.Application,
) {
    /** Stores [script] (with the switch of the script it replaces, when given) and counts it. */
    fun install(script: ScriptMatch, replaced: ScriptMatch?): Int {
        scriptStore.install(if (replaced == null) script else ScriptFlagUpdate(4, replaced.options.enabled).invoke(script))
        return 1
    }

    /**
     * Fetches each script that has an address and stores the ones whose @version is newer. Returns
     * how many were updated, or null when a fetch failed.
     */
    suspend fun updateAll(): Int? = withContext(Dispatchers.IO) {
        var updated = 0
        for (script in scriptStore.scripts.value.orEmpty()) {
            if (script.sourceUrl.isEmpty()) continue
            val fetched = try {
                installer.fetch(script.sourceUrl)
            } catch (e: Exception) {
                return@withContext null
            }
            if (VersionComparator.compare(fetched.metadata.version, script.metadata.version) > 0) {
                updated += install(fetched, script)
            }
        }
        updated
    }
}

/** The user-script screen's states: the list, an install (fetching, then its confirm page), an install done. */
object IdleState

/** An install: [phase] is InstallPhase while the script is fetched, then the fetched script, or the error's message. */
class InstallingState(@JvmField val phase: Any)

object InstallPhase

object InstalledSignal
