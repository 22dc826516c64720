package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The settings pages' navigator (SettingsActivity's `navigator`, the page content's
 * `settingsNavigator`): a row that names another Kind asks it to open that page; the settings
 * content follows [pages]. It lives on the app scope the activity hands it.
 */
class SettingsNavigator(val scope: CoroutineScope) {
    private val opened = MutableSharedFlow<Kind>(extraBufferCapacity = 8)
    val pages: SharedFlow<Kind> get() = opened

    fun open(kind: Kind) {
        scope.launch { opened.emit(kind) }
    }
}

/** What the page asks its screen to do: show a message or open a web address. */
sealed class PageEvent {
    class Message(val text: String) : PageEvent()
    class OpenUrl(val url: String) : PageEvent()
    /** Pick a file to write ([create]) or to read, and hand its Uri to [source]. */
    class PickFile(val create: Boolean, val source: Any?) : PageEvent()
}

/** A question a row asks before its block runs: a choice, a text entry or a confirmation. */
sealed class PageDialog {
    class Choice(val model: ChoiceListModel, val select: Any?) : PageDialog()
    class Text(val field: TextInputItem, val save: Any?) : PageDialog()
    class Confirm(val text: ConfirmDialogText, val confirm: Any?) : PageDialog()
    /** The text-size chooser (a TextSizeSource row): the stored step, and the block that stores the chosen one. */
    class TextSize(val state: TextSizeChooserState, val save: Any?) : PageDialog()
}

/**
 * One settings page (one per Kind, keyed by its name): the page's fixed rows followed by the rows
 * its loader reads, and what a tap on a row does. The page is rebuilt by [pageProvider] (the
 * remembered provider SettingsPageContent makes) each time the rows are reloaded.
 */
class SettingsPageViewModel(private val pageProvider: () -> Any?, val navigator: SettingsNavigator) : ViewModel() {
    val title = MutableStateFlow("")
    val rows = MutableStateFlow<List<Any?>>(emptyList())
    /** How many times the rows were loaded: the rows read their values again on each load. */
    val loads = MutableStateFlow(0)
    /** The question the page shows, if any (a FlowPair, PairedFlow, PairSource or TextSizeSource row was tapped). */
    val dialog = MutableStateFlow<PageDialog?>(null)
    private val eventChannel = Channel<PageEvent>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    init {
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            val page = pageProvider() as SettingsPage
            title.value = page.title
            val loaded = page.loader?.let { runRowBlock(it) as List<*> } ?: emptyList<Any?>()
            rows.value = page.entries + loaded
            loads.value++
        }
    }

    /** A tap on [row]: its action (or, for a switch, the new state [checked]). */
    fun click(row: Any?, checked: Boolean? = null) {
        viewModelScope.launch {
            if (row is SwitchItem) {
                runRowBlock(row.onChange, checked)
                reload()
                return@launch
            }
            if (row is MenuItem) return@launch tap(row)
            perform((row as? SettingsItem)?.action)
        }
    }

    /** What a row's action does; a block may hand back the next action (a choice's follow-up field). */
    private suspend fun perform(action: Any?) {
        when (action) {
            is WrappedSource -> navigator.open(action.source)
            is UrlSource -> eventChannel.send(PageEvent.OpenUrl(action.url))
            is SingleFlow -> done(runRowBlock(action.block))
            is SingleAction -> done(action.block())
            is CallbackWrapper -> done(runRowBlock(action.callback))
            is FlowPair -> dialog.value = PageDialog.Choice(runRowBlock(action.options) as ChoiceListModel, action.select)
            is PairedFlow -> dialog.value = PageDialog.Text(runRowBlock(action.field) as TextInputItem, action.save)
            is PairSource -> dialog.value = PageDialog.Confirm(runRowBlock(action.dialog) as ConfirmDialogText, action.confirm)
            is TextSizeSource -> dialog.value = PageDialog.TextSize(runRowBlock(action.current) as TextSizeChooserState, action.save)
            is SourceHolder -> eventChannel.send(PageEvent.PickFile(true, action.source))
            is ImportSource -> eventChannel.send(PageEvent.PickFile(false, action.source))
        }
    }

    /** A row of the proxy nodes and subscriptions pages (ProxyImportMenu): run, pick, or ask for the text its block takes. */
    private suspend fun tap(row: MenuItem) {
        when (val callback = row.callback) {
            is ClickCallback -> done(callback.action())
            is SelectCallback -> done(callback.select())
            is InputCallback -> dialog.value = PageDialog.Text(
                TextInputItem(row.text, null, android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_URI, "", callback.initial()),
                callback.submit)
        }
    }

    /** The delete button of a proxy menu row that selects an item. */
    fun remove(row: MenuItem) {
        viewModelScope.launch { done((row.callback as SelectCallback).delete()) }
    }

    /** The file picked for a PickFile event ([uri] null: none), handed to its block. */
    fun filePicked(source: Any?, uri: android.net.Uri?) {
        if (uri == null) return
        viewModelScope.launch { done(runRowBlock(source, uri)) }
    }

    /** The answer to the shown question: the picked index, the entered text, the chosen text size step, or null for a confirmation; dismissed with none. */
    fun answer(answer: Any?, dismissed: Boolean = false) {
        val shown = dialog.value ?: return
        dialog.value = null
        if (dismissed) return
        viewModelScope.launch {
            done(when (shown) {
                is PageDialog.Choice -> runRowBlock(shown.select, answer)
                is PageDialog.Text -> runRowBlock(shown.save, answer)
                is PageDialog.TextSize -> runRowBlock(shown.save, answer)
                // A confirm block of the (CoroutineScope) suspend form is handed the page's scope.
                is PageDialog.Confirm -> if (shown.confirm is SuspendTaskContinuation) runRowBlock(shown.confirm, this) else runRowBlock(shown.confirm)
            })
        }
    }

    /** The remove button of a row whose action is a PairedAction. */
    fun remove(row: SettingsItem) {
        viewModelScope.launch { done((row.action as PairedAction).second()) }
    }

    private suspend fun done(result: Any?) {
        when (result) {
            is JoinedResult -> eventChannel.send(PageEvent.Message(result.message))
            is String -> eventChannel.send(PageEvent.Message(result))
            is ImportResult -> eventChannel.send(PageEvent.Message(result.message))
            is SourceOwner -> return perform(result)
        }
        reload()
    }
}

/** The factory SettingsPageContent hands to the view-model store: the page provider and the navigator. */
class SettingsNavigatorHolder(val pageProvider: Action<*>, val navigator: SettingsNavigator) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsPageViewModel({ pageProvider.invoke() }, navigator) as T
}
