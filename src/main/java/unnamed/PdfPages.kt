package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A PDF's pages one under the other, each rendered by PdfRenderer when it comes into view. */
object PdfPages {

    @Composable
    @JvmStatic
    fun pages(renderer: PdfRenderer) {
        // Page sizes are read once; a page is opened again to render it.
        val sizes = androidx.compose.runtime.remember(renderer) {
            synchronized(renderer) { List(renderer.pageCount) { i -> renderer.openPage(i).use { it.width to it.height } } }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(sizes.size) { index ->
                val (width, height) = sizes[index]
                val bitmap by produceState<Bitmap?>(null, renderer, index) {
                    value = withContext(Dispatchers.IO) { render(renderer, index, width, height) }
                }
                Box(Modifier.padding(8.dp).fillMaxWidth().aspectRatio(width.coerceAtLeast(1).toFloat() / height.coerceAtLeast(1))
                    .background(androidx.compose.ui.graphics.Color.White)) {
                    bitmap?.let { Image(it.asImageBitmap(), stringResource(R.string.viewer_page, index + 1, sizes.size), Modifier.fillMaxSize()) }
                }
            }
        }
    }

    private fun render(renderer: PdfRenderer, index: Int, width: Int, height: Int): Bitmap = synchronized(renderer) {
        renderer.openPage(index).use { page ->
            // Twice the page's point size, on white (pages have no background of their own).
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1) * 2, height.coerceAtLeast(1) * 2, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }
}
