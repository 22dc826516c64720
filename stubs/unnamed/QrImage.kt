// Adapter: foundation's Image of an ImageBitmap, Modifier.clip, Arrangement.spacedBy and material3's Text as the QR code sheet (PageQrSheet) calls them.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object QrImage {
    /** Image(bitmap, contentDescription = label, modifier); alignment, scale and alpha keep their defaults. */
    @Composable @JvmStatic
    fun render(image: ImageBitmap, label: String, modifier: Modifier) {
        Image(image, label, modifier)
    }

    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic fun spaced(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp)

    /** Text(text, color, centred, two lines at most, ellipsis, style). */
    @Composable @JvmStatic
    fun label(text: String, color: Long, style: TextStyle) {
        Text(text, color = ComposeCalls.color(color), textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis, style = style)
    }
}
