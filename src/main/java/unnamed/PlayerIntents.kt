package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenveria.app.media.player.PlayerActivity

/**
 * The intent that opens the player (callers: the media hub, the browser's clipboard offer and
 * actions, a sniffed HLS stream, the downloads list): data and type, the title, the request
 * headers as the Bundle extra "headers" and whether the playback goes to the history.
 */
object PlayerIntents {
    const val EXTRA_TITLE = "title"
    const val EXTRA_HEADERS = "headers"
    const val EXTRA_SAVE_HISTORY = "save_history"

    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context,
        uri: Uri,
        mimeType: String?,
        title: String?,
        headers: Map<String, String>? = emptyMap(),
        saveHistory: Boolean = true,
        extras: Bundle? = null,
    ): Intent {
        val headerBundle = Bundle()
        headers?.forEach { (name, value) -> headerBundle.putString(name, value) }
        val intent = Intent(context, PlayerActivity::class.java)
            .setDataAndType(uri, mimeType)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_HEADERS, headerBundle)
            .putExtra(EXTRA_SAVE_HISTORY, saveHistory)
        if (extras != null) intent.putExtras(extras)
        return intent
    }

    /** The callers' default-argument form: bit 4 of mask = headers, 5 = saveHistory, 6 = extras. */
    @JvmStatic
    fun create(
        context: Context, uri: Uri, mimeType: String?, title: String?, headers: Map<String, String>?,
        saveHistory: Boolean, extras: Bundle?, mask: Int,
    ): Intent = create(
        context, uri, mimeType, title,
        if (mask and 16 != 0) emptyMap() else headers,
        if (mask and 32 != 0) true else saveHistory,
        if (mask and 64 != 0) null else extras,
    )
}
