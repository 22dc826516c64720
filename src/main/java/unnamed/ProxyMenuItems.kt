package unnamed

/** A row of the proxy import menu: its text, a subtitle worked out when shown, and what a tap does. */
class MenuItem(
    val text: String,
    val subtitle: suspend () -> String? = { null },
    val callback: MenuCallback,
    val enabled: suspend () -> Boolean = { true },
)

sealed interface MenuCallback

/** A tap runs [action]. */
class ClickCallback(val action: suspend () -> Any?) : MenuCallback

/** A tap selects the row's item, the other action deletes it. */
class SelectCallback(val select: suspend () -> Any?, val delete: suspend () -> Any?) : MenuCallback

/** A tap asks for a text (starting with [initial]) and hands it to [submit]. */
class InputCallback(val initial: suspend () -> String?, val submit: suspend (String) -> Any?) : MenuCallback

/** The message an import ends with. */
data class ImportResult(val message: String)

/** A row's text. */
data class PlainText(val text: String)
