/*
 * Returns one stored setting from AppSettings, chosen by kind, as the body of a no-argument
 * suspend function. Kinds 3 and 4 turn the loaded option into a label using the scope's
 * StringResolver.
 */
package unnamed

/**
 * Reads one of the stored settings; [kind] selects which one.
 */
class ConfigFlowContinuation(
    private val scope: AppState,
    private val kind: Byte,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Any kind other than 0 to 6 falls through to wallpaperId.
        return when (kind.toInt()) {
            0 -> (scope.config as AppSettings).isCookieCollectionPaused.read()

            1 -> (scope.config as AppSettings).isDarkTheme.read()

            2 -> (scope.config as AppSettings).uiState.read()

            // Unlike most kinds, this returns display text rather than the raw stored value.
            3 -> {
                val option = (scope.config as AppSettings).searchEngineSetting.load()
                searchEngineLabel(option, scope.resources as StringResolver)
            }

            4 -> {
                val option = (scope.config as AppSettings).userAgentSetting.load()
                userAgentLabel(option, scope.resources as StringResolver)
            }

            5 -> (scope.config as AppSettings).proxySettings.read()

            6 -> (scope.config as AppSettings).remoteDebugPort.read()

            else -> (scope.config as AppSettings).wallpaperId.read()
        }
    }
}
