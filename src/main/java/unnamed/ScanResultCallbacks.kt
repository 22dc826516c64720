package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import com.zenveria.app.scan.QrScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The QR scanner's launcher results, by kind: 0 the camera permission (shown through hasPermission),
 * 1 the image picked from the gallery (decoded off the main thread, QrImageDecode).
 */
class ScanResultCallbacks(private val activity: QrScanActivity, private val kind: Byte) : ActivityResultCallback<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        if (kind.toInt() == 0) {
            (activity.hasPermission as MutableState<Boolean>).value = result == true
            return
        }
        val uri = result as? Uri ?: return
        activity.lifecycleScope.launch {
            deliver(activity, withContext(Dispatchers.IO) { QrImageDecode.decode(activity, uri) })
        }
    }

    companion object {
        /** The result extra: the decoded text, which the browser loads as an address. */
        const val EXTRA_TEXT = "text"

        /** Binds the camera with the scanner as its analyzer; the first code found is the result. */
        @JvmStatic
        fun bindCamera(activity: QrScanActivity) {
            val scanner = QrScanner { found -> activity.runOnUiThread { deliver(activity, found) } }
            activity.scanner = scanner
            activity.camera = CameraSession.bindToLifecycle(activity, activity.analyzerExecutor, scanner)
        }

        /** Returns the first decoded code (isHandled lets only one through) and closes the scanner. */
        @JvmStatic
        fun deliver(activity: QrScanActivity, found: QrResult?) {
            if (found == null || !activity.isHandled.compareAndSet(false, true)) return
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TEXT, found.text))
            activity.finish()
        }
    }
}
