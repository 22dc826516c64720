// Adapter: the Compose calls of the media hub (MediaHubActivity, MediaHubCard and its dialog) as the code makes them: modifiers, the text field, buttons, the lazy list and the alert dialog; each hands on to Compose foundation and material3.
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R

object MediaHubCompose {
    /** Modifier.combinedClickable(onLongClick, onClick). */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun combinedClickable(modifier: Modifier, onLongClick: Function0<*>, onClick: Function0<*>): Modifier =
        modifier.combinedClickable(onLongClick = { onLongClick.invoke() }, onClick = { onClick.invoke() })

    @JvmStatic fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick.invoke() }

    /** Modifier.clickable(interactionSource, indication = null, onClick). */
    @JvmStatic fun clickableWith(modifier: Modifier, interactions: MutableInteractionSource, onClick: Function0<*>): Modifier =
        modifier.clickable(interactions, null) { onClick.invoke() }

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(ComposeCalls.color(color), shape)

    @JvmStatic fun black(alpha: Float): Long = ComposeCalls.packed(Color.Black.copy(alpha = alpha))

    @JvmStatic fun rectangle(): Shape = RectangleShape

    @JvmStatic fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()

    @JvmStatic fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic fun spacedBy(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp)

    /** The key-hash setter already ran through NodeUpdates.set; nothing is left to apply. */
    @JvmStatic fun reconcile(composer: Any?) {
    }

    @JvmStatic fun rememberInteraction(composer: androidx.compose.runtime.Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** The address field (OutlinedTextField) with its label and placeholder, one line. */
    @Composable @JvmStatic
    fun textField(value: String, onValueChange: Function1<Any?, *>, modifier: Modifier) {
        OutlinedTextField(value, { onValueChange.invoke(it) }, modifier, singleLine = true,
            label = { Text(stringResource(R.string.media_address_label)) },
            placeholder = { Text(stringResource(R.string.media_address_placeholder)) })
    }

    /** A button with a word; kind 0 filled, 1 outlined, 2 tonal, 3 a text button. */
    @Composable @JvmStatic
    fun button(onClick: Function0<*>, modifier: Modifier?, kind: Int, label: Int) {
        val content: @Composable RowScope.() -> Unit = { Text(stringResource(label)) }
        val click = { onClick.invoke(); Unit }
        val shown = modifier ?: Modifier
        when (kind) {
            0 -> Button(click, shown, content = content)
            1 -> OutlinedButton(click, shown, content = content)
            2 -> FilledTonalButton(click, shown, content = content)
            else -> TextButton(click, shown, content = content)
        }
    }

    @Composable @JvmStatic
    fun divider() {
        HorizontalDivider()
    }

    @Composable @JvmStatic
    fun plainText(text: String) {
        Text(text)
    }

    /** LazyColumn(modifier) { content(this) } as the history list is given. */
    @Composable @JvmStatic
    fun lazyColumn(modifier: Modifier, content: Function1<LazyListScope, *>) {
        LazyColumn(modifier) { content.invoke(this) }
    }

    /** The remove dialog's confirm content: its word, as the tree has no icon for it. */
    @JvmField
    val removeContent: @Composable () -> Unit = { Text(stringResource(R.string.media_history_remove_confirm)) }

    /** AlertDialog(onDismiss, confirmButton, title, text) as the history's remove dialog is called. */
    @Composable @JvmStatic
    fun alertDialog(onDismiss: Function0<*>, confirm: Function2<*, *, *>, title: Function2<*, *, *>, text: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        AlertDialog({ onDismiss.invoke() }, confirm as @Composable () -> Unit,
            title = title as @Composable () -> Unit, text = text as @Composable () -> Unit)
    }
}
