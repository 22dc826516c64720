package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.zenveria.app.global.R
import com.zenveria.app.DefaultBrowserActivity
import com.zenveria.app.IncognitoBrowserActivity
import com.zenveria.app.browser.BrowserActivity
import com.zenveria.app.space.SpacesActivity
import com.zenveria.app.transfer.TransferActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import com.zenveria.app.vault.VaultActivity

/**
 * The screens the browser's page menu and a web app's menu open, moved unchanged from BrowserActions (its browser
 * actions role, whose host is the browser activity; that merged file stays out of the build, its
 * other roles belong to the camera, HLS and frame code).
 */
class MenuNavigator(val host: Any) {
    fun openIncognito(url: String?) {
        val activity: Activity = host as FragmentActivity
        val intent = Intent(activity, IncognitoBrowserActivity::class.java)
        // A null url starts the activity with no data.
        val uri: Uri? = if (url != null) Uri.parse(url) else null
        intent.data = uri
        activity.startActivity(intent)
    }

    fun openSpaces() {
        val context = host as FragmentActivity
        context.startActivity(Intent(context, SpacesActivity::class.java))
    }

    fun openTransfer() {
        val context = host as FragmentActivity
        context.startActivity(Intent(context, TransferActivity::class.java))
    }

    fun openUserScripts() {
        val context = host as FragmentActivity
        context.startActivity(Intent(context, UserScriptsActivity::class.java))
    }

    fun openVault() {
        val context = host as FragmentActivity
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        val intent = Intent(context, VaultActivity::class.java).addFlags(603979776)
        context.startActivity(intent)
    }

    /** BrowserActions' `manager` in its browser role: the window's clipboard. */
    val manager: Any? get() = (host as FragmentActivity).getSystemService(ClipboardManager::class.java)

    // The copied text is remembered (ClipboardCache.lastCopied, the name under which the window's
    // clipboard check reads it: SearchStateHolder.ownClipText), so the browser's own copy is not
    // offered back as a clipboard link.
    fun copyToClipboard(text: String) {
        val clipboard = manager as ClipboardManager
        SearchStateHolder.ownClipText = text
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", text))
    }

    // BrowserActions' `job` (an ActivityHolder) in its browser role is the window itself, and
    // TextChecks.isBlank is kotlin's isBlank.
    fun shareText(text: String, subject: String?) {
        // Blank text opens no chooser.
        if (!text.isBlank()) {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            if (subject != null) {
                intent.putExtra("android.intent.extra.SUBJECT", subject)
            }
            intent.putExtra("android.intent.extra.TEXT", text)
            val activity: Activity = host as FragmentActivity
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.dialog_title_share)))
        }
    }

    fun openDefaultBrowser(url: String) {
        val context = host as FragmentActivity
        val intent = Intent(context, DefaultBrowserActivity::class.java).setAction("android.intent.action.VIEW")
        context.startActivity(intent.setData(Uri.parse(url)))
    }

    /** BrowserActions' `active` in its browser role: the window is incognito. */
    val active: Boolean get() = (host as? BrowserActivity)?.presenter?.incognito == true

    fun openPlayer(url: String, title: String?, mimeType: String?, referer: String?) {
        val context = host as FragmentActivity
        val uri = Uri.parse(url)
        context.startActivity(
            PlayerIntents.create(context, uri, mimeType, title, CommonUtils.requestHeaders(context, url, referer), !active, null, 64)
        )
    }
}
