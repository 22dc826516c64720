package unnamed

/** What an intent asks the browser window to do (EventAdapter.extractAction). */
sealed interface BrowserAction

/** Open [url] in a new tab (a VIEW intent with an http or https address). */
data class OpenUrl(val url: String) : BrowserAction

/** Open the home page (action com.zenveria.app.action.OPEN_HOME). */
data object GoHome : BrowserAction
