package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The search field's tasks (SuspendTask cases 6 and 7 of the first commit's merged task class). */
object SuspendTasks {
    /**
     * Case 6: takes a snapshot of the typed text and hands it to the suggestions model off the
     * main thread (TextTask 9: the text goes into the model's flow).
     */
    @JvmStatic
    fun query(browser: SuggestionsModel, state: MutableState<TextFieldValue>) {
        // The query is read once here, and the background task gets that snapshot and not later edits.
        val query = state.value.text
        browser.scope.launch(Dispatchers.IO) { browser.sharedFlow.emit(query) }
    }

    /** Case 7: moves the caret to the end of the text once the counter has counted up. */
    @JvmStatic
    fun caretToEnd(counter: MutableIntState, state: MutableState<TextFieldValue>) {
        if (counter.intValue > 0) {
            val length = state.value.text.length
            // The selection collapses to a caret after the last character. For "abc" that is (3, 3).
            state.value = state.value.copy(selection = TextRange(length, length))
        }
    }
}
