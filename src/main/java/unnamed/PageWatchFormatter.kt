package unnamed

import com.zenveria.app.global.R

/** The summary of a watched page's settings row: its address and how often it is checked. */
class PageWatchFormatter(private val strings: StringResolver) {
    fun apply(entry: ListEntry): String {
        val interval = when (entry.interval) {
            1 -> strings.getString(R.string.page_watch_hourly)
            6 -> strings.getString(R.string.page_watch_every_6_hours)
            else -> strings.getString(R.string.page_watch_daily)
        }
        return entry.key + " · " + interval
    }
}
