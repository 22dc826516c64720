// Adapter: androidx.compose.ui.graphics.Color constants and Color.toArgb() under the names ColorValues / toArgb.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb as composeToArgb

object ColorValues {
    val transparent: Color get() = Color.Transparent
}

fun toArgb(color: Color): Int = color.composeToArgb()
