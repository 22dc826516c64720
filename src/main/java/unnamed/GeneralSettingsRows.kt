package unnamed

import android.content.SharedPreferences
import android.os.Environment
import com.zenveria.app.global.R
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The general settings page's rows (SettingsPageContent's GENERAL page over GeneralSettingsSection):
 * the stored values they read and write, and the row blocks the page names that the tree lacks.
 * The settings' app state, which HomepageLambda and VaultPathLoader read, is the app's LocalDatabase.
 */
typealias AppState = LocalDatabase

/** A stored switch; read(continuation) is the form the rows' suspend bodies call (the value is at hand). */
class StoredFlag(private val preferences: SharedPreferences, private val key: String, private val default: Boolean) {
    fun read(continuation: Continuation<Any?>): Any? = get()
    fun get(): Boolean = preferences.getBoolean(key, default)
    fun set(value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}

/** A stored text. */
class StoredText(private val preferences: SharedPreferences, private val key: String, private val default: String) {
    fun get(): String = preferences.getString(key, default) ?: default
    fun set(value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

/** A stored choice of an enum, kept by its name. */
class StoredChoice<E : Enum<E>>(private val preferences: SharedPreferences, private val key: String, val entries: List<E>, private val default: E) {
    fun fetch(continuation: Continuation<Any?>): Any? = get()
    fun get(): E = preferences.getString(key, null)?.let { name -> entries.firstOrNull { it.name == name } } ?: default
    fun sendEnumValue(value: E) {
        preferences.edit().putString(key, value.name).apply()
    }
}

/** The user agent the pages are asked with: three presets, or the user's text (customUserAgent). */
enum class UserAgentType(val labelRes: Int) {
    DEFAULT(R.string.user_agent_default), DESKTOP(R.string.user_agent_desktop), MOBILE(R.string.user_agent_mobile), CUSTOM(R.string.user_agent_custom)
}

/** Where the search field's suggestions come from. */
enum class SuggestionSource(val labelRes: Int) { SEARCH_ENGINE(R.string.search_suggestions_on), OFF(R.string.search_suggestions_off) }

/** When pages load images (the data saver's "Images" row). */
enum class ImageLoadMode { ALWAYS, UNMETERED, NEVER }

/** The search engines the general page offers; CUSTOM searches with the user's address (customSearchUrl). */
enum class SettingChoice(val label: String, val url: String) {
    GOOGLE("Google", "https://www.google.com/search?q=%s"),
    BING("Bing", "https://www.bing.com/search?q=%s"),
    DUCKDUCKGO("DuckDuckGo", "https://duckduckgo.com/?q=%s"),
    STARTPAGE("Startpage", "https://www.startpage.com/do/search?query=%s"),
    CUSTOM("", "");

    companion object {
        @JvmField
        val entries: List<SettingChoice> = values().toList()
    }
}

/** The `when` over SettingChoice in LanguageChangeContinuation 4: 1 for CUSTOM (the address field), else 0. */
object SettingsWhenMappings {
    @JvmField
    val `$SwitchMap$unnamed$SettingChoice` = IntArray(SettingChoice.values().size).also { it[SettingChoice.CUSTOM.ordinal] = 1 }
}

/** The public Downloads folder, which the download setting's folder is under. */
object PathConstants {
    @JvmField
    val ROOT: String = Environment.DIRECTORY_DOWNLOADS
}

/** Summaries of the general rows' stored choices. */
object HomepageUtils {
    fun engineSummary(type: UserAgentType, strings: StringResolver): String = strings.getString(type.labelRes)
    fun typeSummary(type: SuggestionSource, strings: StringResolver): String = strings.getString(type.labelRes)

    /** The home choices: the three pages the home row offers by address, then a custom address. */
    val homePages = listOf(BrowserPresenter.HOME_URL, "about:blank", "about:bookmarks")

    fun homeLabels(strings: StringResolver): List<String> = listOf(R.string.home_page_start, R.string.home_page_blank,
        R.string.home_page_bookmarks, R.string.home_page_custom).map { strings.getString(it) }

    /** The home row's summary: the chosen page's name, or the user's address. */
    @JvmStatic
    fun homeSummary(url: String, strings: StringResolver): String =
        homePages.indexOf(url).let { if (it >= 0) homeLabels(strings)[it] else url }

    /** The engine a stored search engine choice searches with. */
    fun engineItem(state: LocalDatabase): SearchEngineItem {
        val choice = state.searchEngineChoice.get()
        return if (choice == SettingChoice.CUSTOM) {
            SearchEngineItem.SearchEngineCustom(SearchEngine(state.customSearchUrl.get(), state.customSearchUrl.get()))
        } else {
            SearchEngineItem.SearchEngineDefault(choice.label, SearchEngine(choice.label, choice.url))
        }
    }
}

private val GeneralSettingsSection.strings get() = primary as StringResolver
private val GeneralSettingsSection.state get() = secondary as LocalDatabase
private val GeneralSettingsSection.engines get() = tertiary as SearchEngineProvider
private fun browserSettings(state: LocalDatabase) = ComponentAccess.applicationComponent(state.context).tabManagerProvider.get() as SettingsStore

/**
 * Stores a choice picked by its index (the FlowPairs' select side, through LanguageChangeContinuation):
 * 0 a preset user agent, 1 the download threads, 2 a preset search engine (the browser searches with
 * it at once), 3 the suggestions (the search field follows at once), 4 the app language (LanguageChangeContinuation's change, which
 * restarts into the general page).
 */
class SettingsSaveContinuation(val general: GeneralSettingsSection, val index: Int, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val state = general.state
        when (kind.toInt()) {
            0 -> state.userAgentType.sendEnumValue(UserAgentType.values()[index])
            1 -> state.context.getSharedPreferences("downloads", 0).edit().putInt("threads", LanguageFlowE.threadCounts[index]).apply()
            2 -> {
                state.searchEngineChoice.sendEnumValue(SettingChoice.entries[index])
                general.engines.select(HomepageUtils.engineItem(state))
            }
            3 -> {
                state.suggestions.sendEnumValue(SuggestionSource.values()[index])
                browserSettings(state).suggestions.value = index == SuggestionSource.SEARCH_ENGINE.ordinal
            }
            else -> return runRowBlock(LanguageChangeContinuation(general, index, null), null)
        }
        return Unit
    }
}

/** Stores the image loading picked at the given index (the data saver's "Images" row). */
class SettingsIndexFlow(val general: GeneralSettingsSection, val index: Int, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        general.state.imageLoadMode.sendEnumValue(ImageLoadMode.values()[index])
        (ComponentAccess.applicationComponent(general.state.context).printManager.get() as DataSaver).update()
        return Unit
    }
}

/** Sets the download folder back to Downloads itself (the download row's first choice). */
class DefaultSettingsFlow(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = VaultPathLoader(general, "", 2).invokeSuspend()
}

/** The download folder's field (kind 2): the folder under Downloads. */
class SettingsUpdateFlow(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = TextInputItem(general.strings.getString(R.string.download_folder), null, 1,
        general.strings.getString(R.string.download_folder_prefix), general.state.downloadFolder.get())
}

/** A custom text's field: 0 the user agent, 1 the search address. */
class LanguageFlowB(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = if (kind.toInt() == 0) {
        TextInputItem(general.strings.getString(R.string.title_custom_user_agent), null, 1, "Mozilla/5.0", general.state.customUserAgent.get())
    } else {
        TextInputItem(general.strings.getString(R.string.title_search_engine), general.strings.getString(R.string.title_custom_search_engine),
            2, general.strings.getString(R.string.hint_url), general.state.customSearchUrl.get())
    }
}

/**
 * Stores an entered text: 0 the custom user agent, 1 the download folder, 2 the home page's address,
 * 3 the custom search address (the browser searches with it at once). VaultPathLoader writes 0, 1 and 3.
 */
class LanguageFlowC(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(text: Any?): Any? {
        when (kind.toInt()) {
            0 -> VaultPathLoader(general, text as String, 0).invokeSuspend()
            1 -> VaultPathLoader(general, text as String, 2).invokeSuspend()
            2 -> general.state.navigatorHelper.write((text as String).trim())
            else -> {
                VaultPathLoader(general, (text as String).trim(), 3).invokeSuspend()
                general.engines.select(HomepageUtils.engineItem(general.state))
            }
        }
        return Unit
    }
}

/** A choice list: 0 where downloads go (Downloads, another folder), 1 the home page. */
class ThreadLambda(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val strings = general.strings
        return if (kind.toInt() == 0) {
            ChoiceListModel(strings.getString(R.string.download), listOf(ListItem(strings.getString(R.string.download_location_downloads)),
                ListItem(strings.getString(R.string.download_location_custom))), if (general.state.downloadFolder.get().isEmpty()) 0 else 1)
        } else {
            val home = general.state.navigatorHelper.get()
            val page = HomepageUtils.homePages.indexOf(home)
            ChoiceListModel(strings.getString(R.string.home), HomepageUtils.homeLabels(strings).map { ListItem(it) }, if (page >= 0) page else 3)
        }
    }
}

/** A choice list: 0 the user agent, 1 the suggestions, 2 the images (data saver). */
class ProviderLambda(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val strings = general.strings
        val state = general.state
        return when (kind.toInt()) {
            0 -> ChoiceListModel(strings.getString(R.string.title_user_agent), UserAgentType.values().map { ListItem(strings.getString(it.labelRes)) },
                state.userAgentType.get().ordinal)
            1 -> ChoiceListModel(strings.getString(R.string.search_suggestions), SuggestionSource.values().map { ListItem(strings.getString(it.labelRes)) },
                state.suggestions.get().ordinal)
            else -> ChoiceListModel(strings.getString(R.string.data_saver_images), listOf(R.string.data_saver_images_always,
                R.string.data_saver_images_unmetered, R.string.data_saver_images_never).map { ListItem(strings.getString(it)) },
                state.imageLoadMode.get().ordinal)
        }
    }
}

/** The search engine choice list, the engine the browser searches with selected. */
class DataStoreTransaction(val general: GeneralSettingsSection, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val strings = general.strings
        val labels = SettingChoice.entries.map { ListItem(if (it == SettingChoice.CUSTOM) strings.getString(R.string.search_engine_custom) else it.label) }
        return ChoiceListModel(strings.getString(R.string.title_search_engine), labels, general.state.searchEngineChoice.get().ordinal)
    }
}

/**
 * A choice list of a page's section: the general page's download threads (3), the proxy page's routing (4),
 * the advanced page's text encodings (0, as BookmarkMessenger.advancedChoice lists them).
 */
class LanguageFlowE private constructor(val kind: Byte, val general: GeneralSettingsSection?, val proxyLists: ProxyImportMenu?,
    val advanced: BookmarkMessenger?) : suspend () -> Any? {
    constructor(general: GeneralSettingsSection, completion: Continuation<*>?, kind: Byte) : this(kind, general, null, null)
    constructor(proxyLists: ProxyImportMenu, completion: Continuation<*>?, kind: Byte) : this(kind, null, proxyLists, null)
    constructor(advanced: BookmarkMessenger, completion: Continuation<*>?, kind: Byte) : this(kind, null, null, advanced)

    override suspend fun invoke(): Any? {
        if (advanced != null) return advanced.advancedChoice(0)
        if (proxyLists != null) {
            val routing = proxyLists.proxyRepository.getConfig().routing
            return ChoiceListModel(proxyLists.resolver.getString(R.string.proxy_routing), RoutingMode.values().map {
                ListItem(proxyLists.resolver.getString(if (it == RoutingMode.GLOBAL) R.string.proxy_routing_global else R.string.proxy_routing_bypass_mainland_china))
            }, routing.ordinal)
        }
        val threads = general!!.state.downloadThreads.first()
        return ChoiceListModel(general.strings.getString(R.string.download_threads), threadCounts.map { ListItem(it.toString()) },
            threadCounts.indexOf(threads).coerceAtLeast(0))
    }

    companion object {
        /** The download thread counts offered, by index. */
        @JvmField
        val threadCounts = listOf(1, 2, 3, 4, 5, 6, 7, 8)
    }
}

/** A row's availability or summary, as FeatureFlagCoroutine's cases: 2 whether web pages can be darkened, 3 the headers removed. */
class AvailabilityLambda(val arity: Int, completion: Continuation<*>?, val caseId: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = runRowBlock(FeatureFlagCoroutine(arity, null, caseId))
}
