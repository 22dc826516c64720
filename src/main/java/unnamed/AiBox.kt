/*
 * Draws the assistant overlay over the page from two flows of AssistantModel: the chat state and
 * whether the floating button is enabled. While the chat is closed, at most a small button sits in
 * the bottom-end corner and opens it. While it is open, a card lists the messages, a thinking line
 * while a reply runs, any error, and a row with the input, send or stop, and close. The typed text
 * lives in model.input, which the field and AiFieldDecoration both read.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

/**
 * The AI box over the browser's page (the body's floating element, yq0.render, at its margin):
 * closed, a small AI button (unless the AI settings turned it off); open, the conversation, the input field (decorated by the first
 * commit's AiFieldDecoration), send or, while an answer runs, stop (AiStopAction), and close.
 */
object AiBox {
    @Composable
    @JvmStatic
    fun render(model: AssistantModel, margin: Float) {
        // Each new chat state recomposes the whole box.
        val chat by model.state.collectAsState()
        // Starts at true, so the button shows until the flow emits false.
        val button by model.floatingButton.collectAsState(true)
        // The margin pads the box on every side, and BottomEnd pins both the button and the open
        // card to that corner.
        Box(Modifier.fillMaxSize().padding(margin.dp), contentAlignment = Alignment.BottomEnd) {
            if (!chat.open) {
                if (button) SmallFloatingActionButton(onClick = { model.open() }) { Text(stringResource(R.string.ai_button)) }
                // Ends the lambda, so a closed chat draws nothing else.
                return@Box
            }
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), tonalElevation = 6.dp, shadowElevation = 6.dp) {
                Column(Modifier.padding(12.dp)) {
                    for (message in chat.messages) {
                        // Messages with role "user" are bold; every other role keeps the default
                        // weight.
                        Text(message.text, fontWeight = if (message.role == "user") FontWeight.Bold else null)
                    }
                    if (chat.phase == SearchPhase.RUNNING) Text(stringResource(R.string.ai_thinking))
                    // The error text fills ai_failed's format argument; a null error draws no
                    // line.
                    chat.error?.let { Text(stringResource(R.string.ai_failed, it)) }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The IME's send action and the send button both call model.send().
                        BasicTextField(
                            value = model.input.value,
                            onValueChange = { model.input.value = it },
                            modifier = Modifier.weight(1f),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                            keyboardActions = KeyboardActions(onSend = { model.send() }),
                            decorationBox = { inner -> AiFieldDecoration(model.input).invoke(inner, p53.wrap(currentComposer), 0) },
                        )
                        // While a reply runs, stop takes send's place, so no second send is
                        // offered until the phase changes.
                        if (chat.phase == SearchPhase.RUNNING) {
                            TextButton(onClick = { AiStopAction(model).invoke() }) { Text(stringResource(R.string.ai_stop)) }
                        } else {
                            TextButton(onClick = { model.send() }) { Text(stringResource(R.string.ai_send)) }
                        }
                        // Close stays available in every phase.
                        TextButton(onClick = { model.close() }) { Text(stringResource(R.string.ai_close)) }
                    }
                }
            }
        }
    }
}
