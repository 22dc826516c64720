package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultCallback
import com.permissionx.guolindev.callback.RequestCallback
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.zenveria.app.media.library.LocalMediaActivity
import com.zenveria.app.media.player.MediaHubActivity
import kotlinx.coroutines.launch

/**
 * Case 28: a favicon's colour (an Int, or null for none) becomes the chrome client's
 * faviconState, with the primary colour for none. Case 29: a page permission request's answer
 * goes to the waiting Callback2 as a Boolean. Case 11: the media hub's picked file (a Uri, or null
 * when nothing was picked) plays under its display name.
 */
class PickerResultHandler(@JvmField val target: Any, @JvmField val kind: Byte) : RequestCallback, ActivityResultCallback<Any?>, (Any?) -> Unit {
    override fun onActivityResult(result: Any?) = invoke(result)

    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            28 -> {
                val client = target as BrowserChromeClient
                client.faviconState.value = (value as? Int) ?: client.primaryColor
            }
            4 -> {
                // The library's permission answer: granted, it scans; refused, "allow" opens the settings.
                val activity = target as LocalMediaActivity
                val granted = (value as Map<*, *>).values.all { it == true }
                @Suppress("UNCHECKED_CAST")
                (activity.hasStoragePermission as MutableState<Any?>).value = granted
                activity.permissionDenied = !granted
                if (granted) activity.lifecycleScope.launch { CoroutineTask(activity, null, 9).invoke(this) }
            }
            11 -> {
                val uri = value as? Uri ?: return
                val activity = target as MediaHubActivity
                val resolver = activity.contentResolver
                val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
                activity.openVideo(uri, name, resolver.getType(uri), null)
            }
            else -> error("PickerResultHandler case $kind takes a permission result")
        }
    }

    override fun onResult(allGranted: Boolean, granted: List<String>, denied: List<String>) {
        when (kind.toInt()) {
            29 -> (target as Callback2).invoke(allGranted)
            else -> error("PickerResultHandler case $kind takes a colour")
        }
    }
}
