// Adapter: the foundation Image of an ImageBitmap (default alignment and scale) as BitmapContent calls it, in place of the excluded RecoveryBackupHelper.RenderWithDefaults.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

object BitmapImages {
    @Composable @JvmStatic
    fun image(image: ImageBitmap, label: String?, modifier: Modifier) {
        Image(image, label, modifier)
    }
}
