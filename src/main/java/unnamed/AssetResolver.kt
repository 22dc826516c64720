package unnamed

import android.content.res.AssetManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.IOException

/**
 * Serves app files to pages under a file: prefix: resolve gets the path below the prefix and
 * answers with the asset at folder + path, or null (the WebView's own handling) when there is none.
 */
class AssetResolver(@JvmField val assets: AssetManager, @JvmField val folder: String) {
    fun resolve(path: String): WebResourceResponse? {
        val name = (folder.trimEnd('/') + "/" + path.trimStart('/')).trimStart('/')
        if (name.split('/').any { it == ".." }) return null
        return try {
            val stream = assets.open(name)
            val extension = name.substringAfterLast('.', "")
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
            WebResourceResponse(mime, "utf-8", stream)
        } catch (e: IOException) {
            null
        }
    }
}
