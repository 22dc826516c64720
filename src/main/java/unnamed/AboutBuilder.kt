package unnamed

import android.content.Intent
import com.zenveria.app.global.R
import com.zenveria.app.legal.LegalDocumentActivity
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The about section (SettingsViewModel.about; SettingsActivity builds it as AppSettingsSection): the
 * app's version, its legal documents and the projects it is built on.
 */
open class AboutBuilder(@JvmField val resolver: StringResolver, @JvmField val settings: AppSettings) {

    /** The installed version's name. */
    fun version(): String {
        val context = resolver.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * The version row's update check (the graph's AppUpdater): a newer release opens the update
     * screen; otherwise the row says that this is the latest version, or that the check failed.
     */
    suspend fun checkForUpdate(): Any? {
        val context = resolver.context
        val updater = ComponentAccess.applicationComponent(context).appUpdater.get() as AppUpdater
        val update = try {
            withContext(Dispatchers.IO) { updater.check() }
        } catch (e: IOException) {
            return resolver.getString(R.string.update_check_failed)
        } ?: return resolver.getString(R.string.update_latest)
        context.startActivity(PermissionUtils.updateIntent(context, update, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return null
    }

    /** Opens a legal document (LegalDocumentActivity's `document` extra is its index). */
    fun openDocument(document: LegalDocument) {
        val context = resolver.context
        context.startActivity(Intent(context, LegalDocumentActivity::class.java)
            .putExtra("document", LegalDocument.ENTRIES.indexOf(document))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The about page's blocks: 1 the version, 2 and 3 open the user agreement and the privacy policy, 4-7 and 0 the linked projects' licences. */
class AboutLambda(val about: AboutBuilder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        1 -> about.version()
        2 -> about.openDocument(LegalDocument.USER_AGREEMENT)
        3 -> about.openDocument(LegalDocument.PRIVACY_POLICY)
        4 -> about.resolver.getString(R.string.about_based_on_project)
        6 -> about.resolver.getString(R.string.licence_mpl_2)
        0 -> about.resolver.getString(R.string.licence_easylist)
        else -> about.resolver.getString(R.string.licence_apache_2)
    }
}
