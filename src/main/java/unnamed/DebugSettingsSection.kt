package unnamed

/**
 * The debug settings section (SettingsViewModel.debug; SettingsActivity builds it under the name
 * ExportRequest, another class in this build): the memory leak detection switch, kept in the
 * "debug" preferences (the app has no leak detector that reads it). The second argument is what the
 * activity hands in, the graph's formProvider; nothing on the page reads it.
 */
@Suppress("UNUSED_PARAMETER")
class DebugSettingsSection(@JvmField val resolver: StringResolver, forms: Any?) {
    private val preferences get() = resolver.context.getSharedPreferences("debug", 0)

    fun leakDetection(): Boolean = preferences.getBoolean("leak_canary", false)

    fun setLeakDetection(on: Boolean) = preferences.edit().putBoolean("leak_canary", on).apply()
}
