package unnamed

import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * A PDF's pages one under the other: the document's state (sl5, page sizes read once) and a lazy
 * list whose items are the first commit's page items (BitmapContent), each rendered as wide as the
 * screen when it comes into view.
 */
object PdfPages {

    @Composable
    @JvmStatic
    fun pages(renderer: PdfRenderer) {
        val state = remember(renderer) { sl5(renderer) }
        val width = LocalContext.current.resources.displayMetrics.widthPixels
        LazyColumn(Modifier.fillMaxSize()) {
            @Suppress("UNCHECKED_CAST")
            items(state.m0.size, itemContent = ComposerShim.of(BitmapContent(state, width)) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}
