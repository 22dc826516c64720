package unnamed

import android.webkit.CookieManager
import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

// The advanced page's rows (SettingsPageContent, Kind.ADVANCED) over the advanced section
// (BookmarkMessenger's advanced form). Its switches and choices are kept in the "advanced"
// preferences; "open links in apps", new windows and the text encoding are also the app's SettingsStore values
// (read back at start, SettingsStore.restore) that new tabs take, and the cookies switch is the
// WebView's cookie manager's.

private fun BookmarkMessenger.preferences() = appState!!.context.getSharedPreferences("advanced", 0)

private fun BookmarkMessenger.browser() = ComponentAccess.applicationComponent(appState!!.context).tabManagerProvider.get() as SettingsStore

/** The switches by the rows' kinds (WindowSource's): 0 open links in apps, 1 limit active tabs, 2 new tabs for new windows, 3 cookies, 4 restore tabs. */
private val switchKeys = listOf("open_available_apps", "limit_active_tabs", "window", "cookies", "restore")
private val switchSummaries = listOf(R.string.open_available_apps_summary, R.string.limit_active_tabs_summary, R.string.window_summary,
    R.string.cookies_summary, R.string.restore_summary)

/** The choices: 0 the text encoding (its names are the values), 1 the rendering mode, 2 what the address bar shows. */
private val choiceKeys = listOf("text_encoding", "rendering_mode", "url_contents")
private val choiceTitles = listOf(R.string.text_encoding, R.string.rendering_mode, R.string.url_contents)

@JvmField
val TEXT_ENCODINGS = listOf("UTF-8", "GBK", "Big5", "Shift_JIS", "EUC-KR", "ISO-8859-1", "windows-1252")
private val renderingModes = listOf(R.string.rendering_normal, R.string.rendering_inverted, R.string.rendering_grayscale,
    R.string.rendering_inverted_grayscale)
private val urlContents = listOf(R.string.url_contents_address, R.string.url_contents_domain, R.string.url_contents_title)

private fun BookmarkMessenger.labels(choice: Int): List<String> =
    if (choice == 0) TEXT_ENCODINGS else (if (choice == 1) renderingModes else urlContents).map { resolver.getString(it) }

private fun BookmarkMessenger.selected(choice: Int): Int =
    if (choice == 0) TEXT_ENCODINGS.indexOf(preferences().getString(choiceKeys[0], TEXT_ENCODINGS[0])).coerceAtLeast(0)
    else preferences().getInt(choiceKeys[choice], 0)

/** A choice's list, the stored one selected: 0 the text encoding, 1 the rendering mode, 2 what the address bar shows. */
fun BookmarkMessenger.advancedChoice(choice: Int): ChoiceListModel =
    ChoiceListModel(resolver.getString(choiceTitles[choice]), labels(choice).map { ListItem(it) }, selected(choice))

/** A switch's summary, by [switchKeys]. */
class WindowLambda(val advanced: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = advanced.resolver.getString(switchSummaries[kind.toInt()])
}

/** A row's value: 0, 1, 5, 6, 7 the switches 0-4 (on until turned off, limit active tabs off); 2-4 the choices' picked labels. */
class WindowValueLambda(val advanced: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (val k = kind.toInt()) {
        2, 3, 4 -> advanced.labels(k - 2)[advanced.selected(k - 2)]
        else -> {
            val key = switchKeys[if (k < 2) k else k - 3]
            advanced.preferences().getBoolean(key, key != "limit_active_tabs")
        }
    }
}

/** Stores a switch's new state, by [switchKeys]; open links in apps, new tabs for new windows and cookies also reach the browser. */
class WindowSource(val advanced: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        val on = checked as Boolean
        advanced.preferences().edit().putBoolean(switchKeys[kind.toInt()], on).apply()
        when (kind.toInt()) {
            0 -> advanced.browser().openExternalLinks.value = on
            2 -> advanced.browser().newWindows.value = on
            3 -> CookieManager.getInstance().setAcceptCookie(on)
        }
        return Unit
    }
}

/** The rendering mode's (0) and the address bar's (1) choice lists. */
class RenderingSource(val advanced: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = advanced.advancedChoice(kind.toInt() + 1)
}

/** Stores the choice picked at the given index: 0 the text encoding (new tabs' WebViews take it), 1 the rendering mode, 2 the address bar's contents. */
class EncodingSource(val advanced: BookmarkMessenger, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        val picked = (index as Number).toInt()
        if (kind.toInt() == 0) {
            advanced.preferences().edit().putString(choiceKeys[0], TEXT_ENCODINGS[picked]).apply()
            advanced.browser().textEncoding.value = TEXT_ENCODINGS[picked]
        } else {
            advanced.preferences().edit().putInt(choiceKeys[kind.toInt()], picked).apply()
        }
        return Unit
    }
}
