package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

/**
 * The settings' first page (Kind.ROOT, SettingsViewModel.main): its rows open the other pages; the
 * about row shows the installed version and the FAQ row the address it opens.
 */
class MainSettingsBuilder(@JvmField val resolver: StringResolver, @JvmField val about: AboutBuilder)

/** The ROOT page's summaries (the page content's ContinuationWrapper(main, null, kind)): 0 the version, 1 the FAQ. */
class MainSummaryLambda(val main: MainSettingsBuilder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        0 -> main.resolver.formatString(R.string.settings_version_summary, main.about.version())
        else -> main.resolver.getString(R.string.faq_summary)
    }
}
