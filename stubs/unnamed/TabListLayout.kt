// Adapter: the Compose calls of the tab switcher (TabGroupComposablesKt, TabCardContent) that no other adapter spells: LazyColumn, AnimatedVisibility with its slide transitions, DropdownMenu with a default mask, a wide Button, Arrangement.spacedBy, PaddingValues, border, combinedClickable, Color.toArgb and Image(ImageBitmap); each hands on to the real Compose function.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/** Calls a content of the code with a receiver (a remembered ComposableLambda, whose arity Kotlin's function cast does not accept, or a Function3). */
internal fun invokeContent(content: Any, scope: Any?, composer: androidx.compose.runtime.Composer) {
    if (content is ComposableLambda) content.invoke(scope, composer, 0) else (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
}

object TabListLayout {
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, ComposeCalls.color(color), shape)

    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic fun combinedClickable(modifier: Modifier, onLongClick: () -> Any?, onClick: () -> Any?): Modifier =
        modifier.combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })

    @JvmStatic fun outline(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.outline)

    @JvmStatic fun argb(color: Long): Int = ComposeCalls.color(color).toArgb()

    /** slideInVertically / slideOutVertically with the code's offset lambda (a Function1 of the full height). */
    @JvmStatic fun enterTransition(offset: Callback2): EnterTransition = slideInVertically { (offset.invoke(it) as Number).toInt() }

    @JvmStatic fun exitTransition(offset: Callback2): ExitTransition = slideOutVertically { (offset.invoke(it) as Number).toInt() }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); the content is a Function3 of the code (scope, composer, changed). */
    @JvmStatic fun animatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
            invokeContent(content, this, p53.wrap(currentComposer))
        }
    }

    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, content); the content fills the LazyListScope (Callback2). */
    @JvmStatic fun lazyColumn(
        modifier: Modifier, state: LazyListState, padding: PaddingValues, arrangement: Arrangement.Vertical, alignment: Any?, fling: Any?,
        reverse: Boolean, overscroll: Any?, content: Callback2, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        LazyColumn(modifier, state, padding, verticalArrangement = arrangement) { content.invoke(this) }
    }

    /** DropdownMenu(expanded, onDismissRequest, content) with the rest at its defaults. */
    @JvmStatic fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compose(composer) { DropdownMenu(expanded, { onDismissRequest() }) { invokeContent(content, this, p53.wrap(currentComposer)) } }

    /** Button(onClick, modifier, enabled, content) with its colours, shape and padding at their defaults. */
    @JvmStatic fun wideButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Button({ onClick() }, modifier ?: Modifier) { invokeContent(content, this, p53.wrap(currentComposer)) }
    }
}

/** Image(bitmap, contentDescription, modifier) under the name the tab icon calls (TabIconImage.RenderWithDefaults). */
object TabIconImage {
    @JvmStatic fun RenderWithDefaults(image: ImageBitmap, label: String?, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compose(composer) { Image(image, label, modifier) }
}
