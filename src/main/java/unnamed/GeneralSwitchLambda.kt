package unnamed

import kotlin.coroutines.Continuation

/**
 * Stores a general page switch's new state (the page content's ActionLambda(general, null, kind);
 * ActionLambda in this build is the search field's): 0 save data, 1 JavaScript, 2 colour mode,
 * 3 ask where to download, 4 download over Wi-Fi only. HomepageLambda 12, 0, 1, 3 and 4 read them back.
 */
class GeneralSwitchLambda(val general: GeneralSettingsSection, completion: Continuation<*>?, val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(checked: Any?): Any? {
        val state = general.secondary as LocalDatabase
        val flag = when (kind.toInt()) {
            0 -> state.saveData
            1 -> state.javascript
            2 -> state.colorMode
            3 -> state.askLocation
            else -> state.downloadWifiOnly
        }
        flag.set(checked as Boolean)
        // Tabs made after the change follow the JavaScript switch, and the save-data one's header.
        val browser = ComponentAccess.applicationComponent(state.context).tabManagerProvider.get() as SettingsStore
        if (kind.toInt() == 1) browser.javascript.value = checked
        if (kind.toInt() == 0) browser.readHeaders(state.context)
        return Unit
    }
}
