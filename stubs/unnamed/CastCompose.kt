// Adapter: the Compose calls of the cast screen (CastActivity) under the names it uses: material3 TextButton, Button, OutlinedIconButton, FilledIconButton, Slider, CircularProgressIndicator; foundation background, clickable with an interaction source, widthIn, safeDrawingPadding; LocalTypography and LocalColorScheme as TypographyTheme/StyleState.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object CastCompose {
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val rectangle: Shape = RectangleShape

    @JvmStatic fun widthIn(modifier: Modifier, max: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.widthIn(max = max.dp)

    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * Indication and role are dropped here: the clickable gets a null indication and no role, so
     * it draws no ripple and exposes no semantic role. Foundation's clickable would use whatever
     * indication and role it is given.
     */
    @JvmStatic
    fun clickableWithSource(modifier: Modifier, source: MutableInteractionSource?, @Suppress("UNUSED_PARAMETER") indication: Any?, enabled: Boolean,
                            @Suppress("UNUSED_PARAMETER") role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(source, null, (defaults and 8) != 0 || enabled, null, null, onClick)

    @JvmStatic
    fun rememberInteractionSource(composer: androidx.compose.runtime.Composer): MutableInteractionSource {
        val real = p53.unwrap(composer)
        val remembered = real.rememberedValue()
        if (remembered is MutableInteractionSource) return remembered
        return MutableInteractionSource().also { real.updateRememberedValue(it) }
    }

    @JvmStatic
    fun typography(composer: androidx.compose.runtime.Composer): TypographyTheme = p53.wrap(composer).consume(TypographyLocal.local) as TypographyTheme

    @JvmStatic
    fun colors(composer: androidx.compose.runtime.Composer): StyleState = p53.wrap(composer).consume(StyleReader.local) as StyleState

    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic fun surfaceContainerHigh(scheme: ColorScheme): Long = scheme.surfaceContainerHigh.value.toLong()

    /** The content lambda of the code, called through the composer shim (a Java call, so Kotlin checks no arity). */
    private fun content(content: Any?): @Composable () -> Unit = { (ComposerShim.of(content) as ComposerShim).invoke(currentComposer, 0) }

    /** Runs a composable body on the given composer, as a restartable call site does. */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: androidx.compose.runtime.Composer, body: @Composable () -> Unit) {
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), 0)
    }

    /**
     * Shape, colours and border are ignored, so the button always takes material3's defaults for
     * them. TextButton itself applies whatever it is given. The same holds for elevation and
     * padding in button, and for outlinedIconButton's shape, colours, border and interaction
     * source.
     */
    @JvmStatic
    fun textButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any?,
                   composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        run(composer) { TextButton(onClick, modifier ?: Modifier, (defaults and 4) != 0 || enabled) { content(content)() } }
    }

    @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any?,
               composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        run(composer) { Button(onClick, modifier ?: Modifier, (defaults and 4) != 0 || enabled) { content(content)() } }
    }

    @JvmStatic
    fun outlinedIconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, source: Any?, content: Any?,
                           composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        run(composer) { OutlinedIconButton(onClick, modifier ?: Modifier, (defaults and 4) != 0 || enabled) { content(content)() } }
    }

    /** FilledIconButton (the play/pause button); its call carries no defaults mask, so enabled keeps the default. */
    @JvmStatic
    fun largeIconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, content: Any?,
                        composer: androidx.compose.runtime.Composer, changed: Int) {
        run(composer) { FilledIconButton(onClick, modifier ?: Modifier) { content(content)() } }
    }

    /**
     * Colour, track colour, stroke cap and gap are ignored, so the indicator is drawn with
     * material3's defaults for them. Only the modifier and the stroke width are passed on.
     */
    @JvmStatic
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gap: Float,
                 composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        run(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
    }

    /**
     * Value range, steps, colours and interaction source are ignored. The slider therefore always
     * runs over material3's default range of 0 to 1 with no steps, whatever range or step count
     * the caller passes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun slider(value: Float, onValueChange: Any, modifier: Modifier, enabled: Boolean, valueRange: Any?, steps: Int, onValueChangeFinished: (() -> Unit)?,
               colors: Any?, source: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        run(composer) { Slider(value, onValueChange as (Float) -> Unit, modifier, enabled, onValueChangeFinished = onValueChangeFinished) }
    }
}

/** material3 Typography as the cast screen reads it. */
class TypographyTheme(typography: Typography) {
    @JvmField val titleStyle: TextStyle = typography.titleLarge
    @JvmField val headerStyle: TextStyle = typography.titleMedium
    @JvmField val subtitleStyle: TextStyle = typography.bodyMedium
    @JvmField val itemStyle: TextStyle = typography.bodyLarge
    @JvmField val statusStyle: TextStyle = typography.labelLarge
    @JvmField val timeStyle: TextStyle = typography.labelMedium
}
