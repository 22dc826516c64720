package unnamed

import android.content.Intent
import com.zenveria.app.offline.OfflinePagesActivity

/**
 * No-argument actions of the offline reader on its saved page, by kind: 22 shares the page's
 * address and title.
 */
class ActivityEntryAction(
    private val activity: OfflinePagesActivity,
    private val entry: ArchiveEntry,
    private val kind: Byte,
) : s33 {

    override fun invoke(): Any? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, entry.title)
            .putExtra(Intent.EXTRA_TEXT, entry.url)
        activity.startActivity(Intent.createChooser(send, null))
        return Unit
    }
}
