// Adapter: Kotlin entry points for Compose functions whose JVM names carry a mangling suffix Java can't spell (Dp/Color/TextUnit parameters).
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.material3.Card
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object ComposeCalls {
    // Colours travel as the packed long of androidx.compose.ui.graphics.Color.
    /** Color.Unspecified, packed; stands for "the default colour" below. */
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic fun color(value: Long): Color = Color(value.toULong())
    @JvmStatic fun packed(color: Color): Long = color.value.toLong()

    // Value classes boxed for Java (PipelineStep's vector converters) and SpanStyle's defaults.
    @JvmStatic fun boxDp(value: Float): Any = Dp(value)
    @JvmStatic fun boxOffset(packed: Long): Any = Offset(packed)
    @JvmStatic fun boxSize(packed: Long): Any = Size(packed)
    @JvmStatic fun spanStyle(): SpanStyle = SpanStyle()

    // A TextUnit's packed long: unit type in bits 32-39 (1 = sp, 2 = em), float bits below.
    @JvmStatic fun textUnit(value: Long): TextUnit {
        val number = Float.fromBits(value.toInt())
        return when ((value ushr 32) and 0xFF) {
            1L -> number.sp
            2L -> number.em
            else -> TextUnit.Unspecified
        }
    }

    // TextOverflow's values: 1 clip, 2 ellipsis, 3 visible.
    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** Updater.set: the node setter runs when inserting or when the value changed. */
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        Updater<Any?>(composer).set(value) { setter(this, it) }
    }

    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun heightIn(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = packed(color(color).copy(alpha = alpha))
    // ColorScheme's colour getters, packed.
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = packed(scheme.onSurfaceVariant)
    @JvmStatic fun primary(scheme: ColorScheme): Long = packed(scheme.primary)
    @JvmStatic fun surfaceContainerLowest(scheme: ColorScheme): Long = packed(scheme.surfaceContainerLowest)

    @JvmStatic fun dp(value: Float): Dp = value.dp

    @Composable @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
        // A tint equal to UNSPECIFIED is dropped, so Icon falls back to its default tint,
        // LocalContentColor.current; material3 Icon given Color.Unspecified as its tint would draw
        // the painter untinted instead.
        if (tint == UNSPECIFIED) Icon(painter, contentDescription, modifier) else Icon(painter, contentDescription, modifier, color(tint))
    }

    @Composable @JvmStatic
    fun annotatedText(text: AnnotatedString) {
        Text(text)
    }

    @Composable @JvmStatic
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?,
    ) {
        Text(
            text, modifier, color(color), fontSize = textUnit(fontSize), fontWeight = fontWeight,
            letterSpacing = textUnit(letterSpacing), textDecoration = textDecoration, lineHeight = textUnit(lineHeight),
            overflow = overflow(overflow), softWrap = softWrap, maxLines = maxLines, minLines = minLines,
            style = style ?: LocalTextStyle.current,
        )
    }

    @Composable @JvmStatic
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: @Composable () -> Unit,
    ) {
        val background = color(color)
        val foreground = if (contentColor == UNSPECIFIED) contentColorFor(background) else color(contentColor)
        Surface(modifier, shape, background, foreground, tonalElevation.dp, shadowElevation.dp, null, content)
    }

    @Composable @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
        IconButton(onClick, modifier, enabled, content = content)
    }

    @Composable @JvmStatic
    fun card(onClick: () -> Unit, modifier: Modifier, shape: Shape, colors: CardColors, elevation: CardElevation, content: @Composable ColumnScope.() -> Unit) {
        // Enabled is fixed to true, and border and interaction source to null, so a card built
        // here can't be disabled, unlike the clickable material3 Card, whose enabled parameter
        // this adapter doesn't take.
        Card(onClick, modifier, true, shape, colors, elevation, null, null, content)
    }

    @Composable @JvmStatic
    fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = color(containerColor))

    @Composable @JvmStatic
    fun flatCardElevation(): CardElevation = CardDefaults.cardElevation(defaultElevation = 0.dp)

    @Composable @JvmStatic
    fun defaultCardElevation(): CardElevation = CardDefaults.cardElevation()
}
