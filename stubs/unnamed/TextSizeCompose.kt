// Adapter: the Compose calls of the text-size chooser's sheet (TextSizeSheetContent) whose first-commit names are library class names (SliderKt, ButtonKt, EffectsKt, TextStyleSpec): material3 Slider and TextButton, Arrangement.End, Alignment.Top, TextStyle.copy.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextSizeCompose {
    @JvmField val ARRANGEMENT_END: Arrangement.Horizontal = Arrangement.End
    @JvmField val TOP: Alignment.Vertical = Alignment.Top

    /** TextStyle.copy(color, fontSize, ...): mask bit 0 keeps the colour, bit 1 the size; the other arguments stay at the style's values. */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, fontSynthesis: Int,
                        lineHeight: Long, decoration: Any?, defaults: Int): TextStyle {
        var copied = style
        if (defaults and 1 == 0) copied = copied.copy(color = ComposeCalls.color(color))
        if (defaults and 2 == 0) copied = copied.copy(fontSize = ComposeCalls.textUnit(fontSize))
        return copied
    }

    /** Slider(value, onValueChange, modifier, enabled, valueRange, steps, ...); mask bit 3 leaves enabled at true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun slider(value: Float, onValueChange: Any, modifier: Modifier, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>, steps: Int,
               onValueChangeFinished: Any?, colors: Any?, source: Any?, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Slider(value, onValueChange as (Float) -> Unit, modifier, defaults and 8 != 0 || enabled, valueRange = valueRange, steps = steps)
    }

    /** TextButton(onClick, modifier, enabled, ..., content); mask bit 2 leaves enabled at true. */
    @JvmStatic
    fun textButton(onClick: Action<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
                   content: Any?, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        TextButton({ onClick.invoke() }, modifier ?: Modifier, defaults and 4 != 0 || enabled) { invoke3(content, this, androidx.compose.runtime.currentComposer) }
    }
}
