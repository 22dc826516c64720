// Adapter: the Compose library calls of the vault screen (VaultScreen.kt) under the names it uses (UiComposer = the composer adapter, NodeUpdater, SizeModifiers, PaddingModifiers, TextViews, ButtonApi, DialogsAndScroll, ...); each hands on to the real Compose function.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

typealias UiComposer = Composer
typealias UiModifier = Modifier
typealias MutableValue = MutableState<Any?>
typealias ReadableValue = State<Any?>
typealias ComposableLambdaHolder = Function2<Any?, Any?, Any?>
typealias UiCoroutineScope = CoroutineScope
typealias TypographySet = Typography
typealias ValuePair<A, B> = Pair<A, B>
typealias MaskedTransformation = PasswordVisualTransformation

/** Runs a composable block in the composition of the composer adapter (the code calls composables with an explicit composer). */
internal fun compose(composer: androidx.compose.runtime.Composer, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
}

/** A lambda of the code (composer, changed), called with the current composer. */
@Composable
internal fun content(block: Any?) {
    (block as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
}

private fun color(value: Long): Color = if (value == 0L) Color.Unspecified else ComposeCalls.color(value)

object RememberSentinel {
    @JvmField val EMPTY: Any? = androidx.compose.runtime.Composer.Empty
}

object BaseModifier {
    @JvmField val EMPTY: Modifier = Modifier
}

object UiLayoutNode {
    @JvmField val CONSTRUCTOR: () -> Any? = LayoutNodes.factory as () -> Any?
}

class ColorPalette(scheme: ColorScheme) {
    val primary = ComposeCalls.packed(scheme.primary)
    val error = ComposeCalls.packed(scheme.error)
    val onSurface = ComposeCalls.packed(scheme.onSurface)
    val onSurfaceVariant = ComposeCalls.packed(scheme.onSurfaceVariant)
    val outline = ComposeCalls.packed(scheme.outline)
    val outlineVariant = ComposeCalls.packed(scheme.outlineVariant)
    val surfaceContainerHighest = ComposeCalls.packed(scheme.surfaceContainerHighest)
}

object ColorValue {
    @JvmField val WHITE: Long = ComposeCalls.packed(Color.White)
}

/** TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
class TextAlignment(val value: Int)

/** KeyboardOptions(keyboardType) by the keyboard type's number (7 = Password). */
class KeyboardSettings(val keyboardType: Int, val imeAction: Int, val defaults: Int)

class InlineFunctions(val kind: Byte)

/** Arrangement.spacedBy(space) */
fun SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: InlineFunctions?): Arrangement.HorizontalOrVertical =
    Arrangement.spacedBy(space.dp)

fun AdaptiveCells(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)

class BitmapImage(bitmap: Bitmap) {
    val image: ImageBitmap = bitmap.asImageBitmap()
}

object NodeUpdater {
    @JvmStatic fun set(setter: Any?, composer: androidx.compose.runtime.Composer, value: Any?) {
        ComposeCalls.set(p53.unwrap(composer), value, setter as (Any?, Any?) -> Unit)
    }

    /** The key hash is set through set() above; nothing follows it in this Compose version. */
    @JvmStatic fun afterKeyHash(composer: androidx.compose.runtime.Composer) {
    }

    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, insets, content). */
    @JvmStatic fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, body: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Only modifier, topBar, bottomBar, floatingActionButton and the body reach Scaffold.
        // snackbarHost, fabPosition, containerColor, contentColor, insets and the defaults mask
        // are dropped, so Scaffold keeps its own defaults for them whatever values the caller
        // passes.
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { if (topBar != null) content(topBar) },
            bottomBar = { if (bottomBar != null) content(bottomBar) },
            floatingActionButton = { if (floatingActionButton != null) content(floatingActionButton) },
        ) { padding -> invoke3(body, padding, currentComposer) }
    }
}

object NodeHashes {
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: androidx.compose.runtime.Composer, setter: Any?, updater: androidx.compose.runtime.Composer) {
        ComposeCalls.set(p53.unwrap(updater), keyHash, setter as (Any?, Any?) -> Unit)
    }
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier =
        Closeables.materialize(p53.unwrap(composer), modifier)
}

object SizeModifiers {
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

    /** heightIn(min, max); mask bit 1 leaves max open. */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int) =
        if (mask and 2 != 0) modifier.heightIn(min = min.dp) else modifier.heightIn(min.dp, max.dp)
}

object AspectModifiers {
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)
}

object InsetModifiers {
    @JvmStatic fun imePadding(): Modifier = Modifier.imePadding()
}

object PaddingModifiers {
    // The vault screen's fixed texts under the names it reads them by: ScreenContent's cases (VaultFixedTexts) and button labels.
    @JvmField val noticeTitle: Any = ComposerShim.of(VaultFixedTexts(7))!!
    @JvmField val noticeText: Any = ComposerShim.of(VaultFixedTexts(10))!!
    @JvmField val previewContent: Any = ComposerShim.of(VaultFixedTexts(1))!!
    @JvmField val confirmLabel: Any = VaultButtonText(com.zenveria.app.global.R.string.recovery_restore)
    @JvmField val dismissLabel: Any = VaultButtonText(VaultFixedTexts(5))
    @JvmField val secondaryLabel: Any = VaultButtonText(VaultFixedTexts(5))
    @JvmField val extraLabel: Any = VaultButtonText(VaultFixedTexts(4))

    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun paddingHv(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical); mask bit 0 leaves horizontal at 0, bit 1 vertical. */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** padding(start, top, end, bottom); a set mask bit leaves that side at 0. */
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}

object ClipModifiers {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}

object DrawModifiers {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = modifier.background(ComposeCalls.color(color), shape)
}

object ClickModifiers {
    /**
     * Label is not passed on as onClickLabel, so accessibility services get no click label, unlike
     * Modifier.clickable called with one; the mask is not read either.
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, mask: Int) =
        modifier.clickable(enabled = enabled) { onClick() }
}

object ShapeFactory {
    @JvmField val CIRCLE: Shape = CircleShape
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object LayoutEffects {
    @JvmField val ARRANGE_TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val ARRANGE_SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmStatic fun colorFromArgb(argb: Int): Long = ComposeCalls.packed(Color(argb))
    @JvmStatic fun colorFromLong(argb: Long): Long = ComposeCalls.packed(Color(argb))
    @JvmStatic fun rememberScope(composer: androidx.compose.runtime.Composer): CoroutineScope = LayoutHelpers.rememberScope(composer)
    @JvmStatic fun launchedEffect(block: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, key: Any?) =
        LayoutHelpers.launchedEffect(block, composer, key)
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy =
        Columns.measurePolicy(arrangement, alignment, p53.unwrap(composer), changed)
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy =
        Rows.measurePolicy(arrangement, alignment, p53.unwrap(composer), changed)
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Boxes.measurePolicy(alignment, propagateMinConstraints)

    @JvmStatic fun box(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = compose(composer) { Box(modifier) }
}

object ListChunks {
    /** The keypad's keys in rows of three. */
    @JvmStatic fun chunkIntoRows(keys: List<String>): List<List<String>> = keys.chunked(3)
}

object WhenErrors {
    @JvmStatic fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object ThemeLocals {
    @JvmField val colorScheme = LocalKey(gc1.a.local) { ColorPalette(it as ColorScheme) }
}

object TypographyLocals {
    @JvmField val typography = LocalKey(Typographies.local.local) { it }
}

object TextUnits {
    /** The packed TextUnit that ComposeCalls.textUnit reads (unit 1 = sp, value as float bits). */
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}

object ResourceUi {
    @JvmStatic fun stringRes(id: Int, composer: androidx.compose.runtime.Composer): String =
        (p53.wrap(composer).j(LocalContext) as Context).getString(id)

    @JvmStatic fun stringResFormatted(id: Int, args: Array<Any?>, composer: androidx.compose.runtime.Composer): String =
        (p53.wrap(composer).j(LocalContext) as Context).getString(id, *args)

    @JvmStatic fun painterRes(id: Int, flags: Int, composer: androidx.compose.runtime.Composer): Painter =
        ActivityExtensions.painter(id, flags, composer)

    /** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, ...). */
    @JvmStatic fun verticalGrid(
        cells: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?,
        content: (Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = compose(composer) {
        // State, contentPadding, flingBehavior and overscroll are dropped. The grid therefore
        // starts from its own remembered LazyGridState with no content padding, where
        // LazyVerticalGrid would use the ones given.
        LazyVerticalGrid(
            cells, modifier, verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement,
            reverseLayout = reverseLayout,
        ) { content(this) }
    }
}

object ComposeHelpers {
    @JvmStatic fun stringInReplaceGroup(composer: UiComposer, key: Int, id: Int, composer2: UiComposer, node: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ResourceUi.stringRes(id, composer2)
        composer.end(node)
        return text
    }
}

object FlowStates {
    @JvmStatic fun collectAsState(flow: StateFlow<*>, composer: androidx.compose.runtime.Composer, changed: Int): State<Any?> =
        SettingsItems.collectAsState(flow, composer, changed) as State<Any?>
}

object StateProducers {
    /** produceState(initial, key) { producer }: the producer is a suspend (ProduceStateScope) -> Unit of the code. */
    @JvmStatic fun produceState(initial: Any?, key: Any?, producer: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int): State<Any?> =
        ComposeValues.produceState(initial, key, producer, composer) as State<Any?>
}

object DialogsAndScroll {
    @JvmStatic fun rememberScrollState(composer: androidx.compose.runtime.Composer): ScrollState = ComposeValues.rememberScrollState(composer)

    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean) = modifier.verticalScroll(state, enabled)

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, ...); null slots are left out. */
    @JvmStatic fun alertDialog(
        onDismiss: () -> Any?, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        shape: Shape?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        // Shape, the four colours and properties are not passed on, so AlertDialog keeps its own
        // shape, colours and DialogProperties for any values given here.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { content(confirmButton) },
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton?.let { { content(it) } },
            icon = icon?.let { { content(it) } },
            title = title?.let { { content(it) } },
            text = text?.let { { content(it) } },
        )
    }
}

/** Text(text, modifier, color, fontSize, fontWeight, textAlign, style) for TextViews (Java, which calls it with the composer). */
object VaultTexts {
    @Composable
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, align: TextAlignment?, style: TextStyle?) {
        Text(
            text, modifier ?: Modifier, color = color(color),
            fontSize = if (fontSize == 0L) androidx.compose.ui.unit.TextUnit.Unspecified else ComposeCalls.textUnit(fontSize),
            fontWeight = fontWeight, textAlign = align?.let { TextAlign.values()[it.value - 1] },
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

object IconViews {
    /**
     * The defaults mask is not read. A tint of 0 becomes Color.Unspecified, which Compose's Icon
     * draws untinted, while Icon's own default tint is LocalContentColor.current.
     */
    @JvmStatic fun icon(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compose(composer) { Icon(painter, description, modifier ?: Modifier, tint = color(tint)) }
}

object ImageViews {
    /**
     * ContentScale is fixed to ContentScale.Crop here, where Image's own default is
     * ContentScale.Fit.
     */
    @JvmStatic fun image(bitmap: BitmapImage, description: String?, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compose(composer) { Image(bitmap.image, description, modifier ?: Modifier, contentScale = ContentScale.Crop) }
}

object ButtonApi {
    /** Button(onClick, modifier, enabled, ..., content); mask bit 2 leaves enabled at true. */
    @JvmStatic fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        label: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Shape, colors, elevation, border and padding are dropped, so Button keeps its own
        // styling for any values given.
        Button({ onClick() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled) { content3(label) }
    }

    @JvmStatic fun textButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, padding: Any?, label: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Shape, colors and padding are dropped, so TextButton keeps its own styling for any
        // values given.
        TextButton({ onClick() }, modifier ?: Modifier, enabled = defaults and 4 != 0 || enabled) { content3(label) }
    }
}

/** A row-scoped lambda of the code (scope, composer, changed). */
@Composable
private fun androidx.compose.foundation.layout.RowScope.content3(block: Any?) {
    invoke3(block, this, currentComposer)
}

/** A three-argument lambda (scope, composer, changed): a remembered ComposableLambda or a lambda class of the code. */
internal fun invoke3(block: Any?, scope: Any?, composer: androidx.compose.runtime.Composer) {
    if (block is androidx.compose.runtime.internal.ComposableLambda) {
        block.invoke(scope, composer, 0)
    } else {
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, 0)
    }
}

object Chips {
    @JvmStatic fun filterChip(
        selected: Boolean, onClick: () -> Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Enabled, leadingIcon, trailingIcon, shape and colors are dropped, so the chip is always
        // enabled and shows no icons, unlike FilterChip called with them.
        FilterChip(selected, { onClick() }, { content(label) }, modifier ?: Modifier)
    }
}

object TextFieldsAndCoroutines {
    /** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leading, trailing, prefix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, ...). */
    @JvmStatic fun outlinedTextField(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?, isError: Boolean,
        transformation: PasswordVisualTransformation, keyboard: KeyboardSettings, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        // Enabled, readOnly, textStyle, placeholder, leading and trailing icons, prefix,
        // keyboardActions, the line limits, interactionSource, shape and the keyboard's imeAction
        // never reach OutlinedTextField. Any keyboard type other than 7 becomes KeyboardType.Text,
        // and because the transformation parameter is a PasswordVisualTransformation the field
        // always masks its text, where OutlinedTextField's own default shows it plainly.
        OutlinedTextField(
            value, { onValueChange(it) }, modifier,
            label = label?.let { { content(it) } },
            supportingText = supportingText?.let { { content(it) } },
            isError = isError, visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(keyboardType = if (keyboard.keyboardType == 7) KeyboardType.Password else KeyboardType.Text),
            singleLine = singleLine,
        )
    }
}
