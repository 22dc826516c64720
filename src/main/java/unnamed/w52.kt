package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loader of a PDF page item (BitmapContent): renders page [page] of the document [state] into
 * a bitmap [width] pixels wide (its height after the page's aspect ratio) off the main thread and
 * hands it to the item's state.
 */
class w52(private val state: sl5, private val page: Int, private val width: Int, create: Continuation<Any?>?) :
    suspend (ProduceStateScope<Bitmap?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Bitmap?>) {
        scope.value = withContext(Dispatchers.IO) {
            val (pageWidth, pageHeight) = state.m0[page]
            val bitmapWidth = width.coerceAtLeast(1)
            val bitmapHeight = (bitmapWidth.toLong() * pageHeight.coerceAtLeast(1) / pageWidth.coerceAtLeast(1)).toInt().coerceAtLeast(1)
            synchronized(state.renderer) {
                state.renderer.openPage(page).use { opened ->
                    // Pages have no background of their own: white under the page's drawing.
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    opened.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    }
}
