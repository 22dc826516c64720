package unnamed

import android.net.Uri
import android.net.http.SslError
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

import java.util.Arrays
import java.util.HashSet

import com.zenveria.app.global.R
import com.zenveria.app.vault.VaultActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.Continuation

/**
 * The web layer's cases of the merged task BrowserCoroutine (the rest of its bodies stand in
 * BrowserCoroutine.kt, not built yet): 16 a page's new window, 17 a camera or microphone request,
 * 18 the file chooser (BrowserChromeClient); 19 a user-script link for the downloads channel, 20 a
 * certificate error (BrowserWebViewClient); the vault's 28 the unlock check of an entered PIN or
 * password (the argument; it answers whether it opened), 29 taking a file out (VaultActionHandler).
 * The bodies are moved unchanged from BrowserCoroutine.kt.
 */
class BrowserCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /** The vault's check (28), which takes the entered text when it is called. */
    constructor(first: Any?, completion: Continuation<*>?, kind: Byte) : this(first, null, completion, kind)

    override suspend fun invoke(scope: Any?): Any? {
        when (kind.toInt()) {
            16 -> (first as GeckoChromeClient).openWindow(second as Message)
            17 -> (first as GeckoChromeClient).resolvePermissions(second as PermissionRequest)
            18 -> (first as GeckoChromeClient).openFileChooser(second as WebChromeClient.FileChooserParams)
            19 -> (first as GeckoWebViewClient).requestDownload(second as Uri)
            20 -> (first as SslError).reportSslError(second as GeckoWebViewClient)
            28 -> return (first as VaultActivity).openVault(scope as String)
            29 -> (first as VaultActivity).moveVaultFile(second as VaultFile)
            else -> error("BrowserCoroutine case $kind is not built yet")
        }
        return Unit
    }

    suspend fun VaultActivity.openVault(input: String): Boolean {
        val opened = withContext(kotlinx.coroutines.Dispatchers.IO, VaultTask(this, input, null, 21) as suspend CoroutineScope.() -> Any?) as Boolean
        // The open state is shown only when the background task reports success.
        if (opened) {
            setLockState(VaultMode.OPEN)
        }
        return opened
    }

    /**
     * Move [file] in the vault, showing an error [Toast]
     * when the move fails.
     */
    suspend fun VaultActivity.moveVaultFile(file: VaultFile) {
        try {
            repository.move(file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            android.widget.Toast.makeText(
                this@moveVaultFile,
                R.string.vault_move_failed,
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }

    suspend fun GeckoWebViewProvider.readSessionStorage(): String? {
        val json = evaluateScript(
            """(function() {
  try {
    var s = window.sessionStorage;
    if (!s || !s.length) return null;
    var d = {};
    for (var i = 0; i < s.length; i++) { var k = s.key(i); d[k] = s.getItem(k); }
    return { o: location.origin, d: d };
  } catch (e) { return null; }
})()"""
        ) as String? ?: return null
        // Snapshots larger than 512 KiB are dropped
        if (json == "null" || json.length > 524288) return null
        // Storage that is missing, empty or unreadable gives back the text null, which was already
        // rejected above, so parsing only sees a real snapshot.
        return try {
            val obj = JSONObject(json)
            val origin = obj.optString("o")
            val data = obj.optJSONObject("d")
            // Only http and https origins are kept; any other scheme drops the snapshot.
            if (!(origin.startsWith("https://") || origin.startsWith("http://"))) return null
            if (origin.length <= "https://".length || origin.substringAfter("://", origin).contains('/')) return null
            if (data == null || data.length() == 0) return null
            // The parsed object is written out again instead of returning the script's raw text.
            obj.toString()
        } catch (e: JSONException) {
            null
        }
    }

    suspend fun GeckoChromeClient.openWindow(message: Message) {
        newWindowRequests.send(WindowOpenRequest(message))
    }

    /**
     * Send the file chooser intent for [params].
     */
    suspend fun GeckoChromeClient.openFileChooser(params: WebChromeClient.FileChooserParams) {
        val fileCallbackResult = params.createIntent()
        fileChooserChannel.send(fileCallbackResult)
    }

    /**
     * Forward a download request for [uri].
     */
    suspend fun GeckoWebViewClient.requestDownload(uri: Uri) {
        downloads.send(uri.toString())
    }

    /** Notify SSL errors back to an internal channel. */
    suspend fun SslError.reportSslError(client: GeckoWebViewClient) {
        client.sslFlow.emit(SslErrorEvent())
    }

    companion object {
        /**
         * Resolve a web request for permission to camera
         * or microphone.
         */
        suspend fun GeckoChromeClient.resolvePermissions(request: PermissionRequest) {
            val hasSitePermissions = preferences.sitePermissions.read() as Boolean

            // With site permissions turned off, every request is denied without asking the user.
            if (!hasSitePermissions) {
                request.deny()
                return
            }

            val store = permissionStore
            val origin = request.origin.host.orEmpty()
            val resources = request.resources

            // Video maps to CAMERA, and audio maps to RECORD_AUDIO plus MODIFY_AUDIO_SETTINGS.
            // Other resources add no Android permission, and the set drops duplicates.
            val permissions = buildList {
                resources.forEach {
                    when (it) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            add("android.permission.CAMERA")
                        }
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            add("android.permission.RECORD_AUDIO")
                            add("android.permission.MODIFY_AUDIO_SETTINGS")
                        }
                    }
                }
            }.toHashSet()

            // Grants are keyed by host. Every requested resource must already be stored, so a
            // request for camera and microphone after only camera was allowed still prompts.
            val allowedResources = store.grants[origin] as HashSet<String>?
            if (allowedResources != null && allowedResources.containsAll(Arrays.asList(*resources))) {
                // The site was allowed these resources before,
                // so grant them.
                requestAndroidPermissions(permissions, PermissionGrant(request, resources, 8))
                return
            } else { // Otherwise: ask the user
                val onDecision = PermissionDecision(this, permissions, request, store, origin, resources, 5)
                // The prompt has to be built on the UI thread.
                activity.runOnUiThread(PermissionPrompt(resources, this, origin, onDecision, 12))
            }
        }
    }
}
