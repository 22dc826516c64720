package unnamed

/**
 * A search engine choice of the settings (SearchEngineProvider.selected): the engine it searches
 * with; the settings name a default engine by its label.
 */
sealed class SearchEngineItem(val engine: SearchEngine) {
    class SearchEngineDefault(val label: String, engine: SearchEngine) : SearchEngineItem(engine)
}
