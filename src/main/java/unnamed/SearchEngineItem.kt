package unnamed

import com.zenveria.app.global.R

/**
 * A search engine choice of the settings (SearchEngineProvider.selected): the engine it searches
 * with; the settings name a default engine by its label.
 */
sealed class SearchEngineItem(val engine: SearchEngine) {
    /** The name of a choice that has no label of its own. */
    open val labelRes: Int get() = R.string.search_engine_custom

    class SearchEngineDefault(val label: String, engine: SearchEngine) : SearchEngineItem(engine)

    /** An engine named after the home page's site ("%1$s (home page)"). */
    class SearchEngineHome(engine: SearchEngine) : SearchEngineItem(engine)

    /** The user's search address (the general settings' custom search engine). */
    class SearchEngineCustom(engine: SearchEngine) : SearchEngineItem(engine)
}
