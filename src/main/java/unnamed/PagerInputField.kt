@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0: the expanded search bar's input field. It starts with the shown address, writes each
 * edit into the search state's address (so the site header hides while the text differs from the
 * page), asks the suggestions model for suggestions of each new text (SuspendTask 6), moves the
 * caret to the end when the header's edit button counts up (SuspendTask 7) and submits the text
 * to the presenter.
 */
class PagerInputField(
    val pager: SuggestionsModel,
    val state: SearchState,
    val scope: CoroutineScope,
    val sheetState: SearchBarState,
    val actions: BrowserPresenter,
    val counter: MutableIntState,
    val kind: Byte,
) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = { Field() }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), changed as Int)
        return Unit
    }

    @Composable
    private fun Field() {
        val text = remember { mutableStateOf(TextFieldValue(state.address.value, TextRange(0, state.address.value.length))) }
        LaunchedEffect(text.value.text) { SuspendTasks.query(pager, text) }
        LaunchedEffect(counter.intValue) { SuspendTasks.caretToEnd(counter, text) }
        // The field takes the cursor when the search opens.
        val focus = remember { FocusRequester() }
        LaunchedEffect(Unit) { focus.requestFocus() }
        TextField(
            value = text.value,
            onValueChange = {
                text.value = it
                state.address.value = it.text
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focus),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { actions.submit(text.value.text) }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
            ),
        )
    }
}
