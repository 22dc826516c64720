package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.WebView
import java.io.IOException

/**
 * Three parts handed on together. The player's overlay gives the page behind a fullscreen video
 * (first), so the overlay can script its video elements; the document viewer gives the app (first),
 * the download store FileHolder (second) and the downloads settings LocalDatabase (third) that
 * DocumentSaveTask saves with.
 */
class AppBridge(@JvmField val first: Any, @JvmField val second: Any?, @JvmField val third: Any?) {

    constructor(first: WebView) : this(first, null, null)

    /** A new entry in the shared Downloads collection (Android 10 and later). */
    fun insertDownloadUri(values: ContentValues, displayName: String): Uri {
        val resolver = (first as android.content.Context).contentResolver
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw IOException("No Downloads collection")
        return resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Could not create $displayName")
    }
}
