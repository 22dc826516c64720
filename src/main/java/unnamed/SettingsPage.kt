package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A settings page as SettingsPageContent builds it per Kind: its title, the rows it always shows
 * and, for pages whose rows come from a store, the suspend block (a bound `entries` reference of
 * the page's section) that loads the others.
 */
class SettingsPage(val title: String, val entries: List<Any?>, val loader: Any?)

/** A row of a settings page (SettingsItem, SwitchItem). */
interface SettingsEntry

/** What a settings row does when tapped (WrappedSource opens a page, UrlSource a web address, ...). */
interface SourceOwner

/**
 * A switch row: its title, an optional summary block, a block that reads whether it is on and a
 * block that stores the new state. [available] (a block too) greys the row out when it answers
 * false (a WebView feature the device lacks).
 */
class SwitchItem(val available: Any?, val title: String, val summary: Any?, val checked: Any?, val onChange: Any?) : SettingsEntry {
    // The page content's form with its default mask: no availability check.
    constructor(title: String, summary: Any?, checked: Any?, onChange: Any?, mask: Int) : this(null, title, summary, checked, onChange)
}

/** Opens [url] in the browser. */
class UrlSource(val url: String) : SourceOwner

/** Runs [block]; a String or JoinedResult it hands back is shown as a message. */
class SingleFlow(val block: Any?) : SourceOwner

/** A choice: [options] loads the choice list (SettingsChoice), [select] stores the picked index. */
class FlowPair(val options: Any?, val select: Any?) : SourceOwner

/** A text entry: [field] loads the field (TextInputItem), [save] stores the entered text. */
class PairedFlow(val field: Any?, val save: Any?) : SourceOwner

/** A confirmation: [dialog] loads the question, [confirm] runs when it is accepted. */
class PairSource(val dialog: Any?, val confirm: Any?) : SourceOwner

/** Picks a file and hands its Uri to [source]. */
class ImportSource(val source: Any?) : SourceOwner

/** The text-size chooser: [current] reads the size, [save] stores the chosen one. */
class TextSizeSource(val current: Any?, val save: Any?) : SourceOwner

/**
 * Runs one of the rows' blocks: a suspend lambda the decompiled code holds as a Function1 over its
 * continuation (no argument) or a Function2 (one argument, e.g. the new switch state).
 */
@Suppress("UNCHECKED_CAST")
suspend fun runRowBlock(block: Any?, vararg args: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    when (args.size) {
        0 -> (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
        else -> (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(args[0], continuation)
    }
}

/** A choice list a FlowPair's options block loads: its title, the items and the selected index. */
class ChoiceListModel(val title: String, val items: List<ListItem>, val selected: Int)

/** One item of a ChoiceListModel. */
class ListItem(val label: String)

/** The text field a PairedFlow's field block loads: title, an optional message, the input type, hint and current text. */
class TextInputItem(val title: String, val message: String?, val inputType: Int, val hint: String, val value: String?)

/** The question a PairSource's dialog block loads: title, message and the two buttons. */
class ConfirmDialogText(val title: String, val message: String, val yes: String, val no: String)
