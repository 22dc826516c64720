package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The QR scanner's viewfinder (QrScanActivity.ScanContent), by kind: 4 the layer it draws in
 * (off screen, so its window can be cut out), 5 the drawing: the preview dimmed around a clear
 * square window in the middle.
 */
class SimpleCallback(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 4) {
            (scope as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
        } else {
            val draw = scope as DrawScope
            val side = minOf(draw.size.width, draw.size.height) * 0.7f
            draw.drawRect(Color.Black.copy(alpha = 0.5f))
            draw.drawRoundRect(
                Color.Transparent,
                Offset((draw.size.width - side) / 2, (draw.size.height - side) / 2),
                Size(side, side),
                CornerRadius(side / 12),
                blendMode = BlendMode.Clear,
            )
        }
        return Unit
    }
}
