package unnamed

/** What an intent asks the browser window to do (EventAdapter.extractAction). */
sealed interface BrowserAction

/** Open [url] in a new tab (a VIEW intent with an http or https address). */
data class OpenUrl(val url: String) : BrowserAction

/** Open the home page (action com.zenveria.app.action.OPEN_HOME). */
data object GoHome : BrowserAction

/** Stop loading the shown page (the search bar's stop button). */
data object StopLoading : BrowserAction

/** Show the shown site's information (the search bar's secure-connection icon). */
data object ShowSiteInfo : BrowserAction

/** Show the trackers blocked on the shown page (the search bar's blocked-count badge). */
data object ShowTrackers : BrowserAction
