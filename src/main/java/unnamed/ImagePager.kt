package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * The image viewer's pager: one page per image, opening at index, each image loaded by the
 * viewer's Coil loader (zoom is not built), with the first commit's bar over it (ImageViewerBar,
 * OfflineCacheContent's tag 1): the pager's state is its channel, the viewer's callbacks (leave,
 * share and openWith on the shown image, save, displayName) its actions.
 */
object ImagePager {

    @JvmStatic
    @Composable
    fun pager(
        images: List<Uri>,
        index: Int,
        loader: ImageLoader,
        headers: Map<String, String>,
        displayName: Callback2,
        leave: Action<*>,
        share: Callback2,
        openWith: Callback2,
        save: Action<*>,
    ) {
        val state = rememberPagerState(initialPage = index) { images.size }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            HorizontalPager(state = state, modifier = Modifier.fillMaxSize().background(Color.Black)) { page ->
                val uri = images[page]
                Box(Modifier.fillMaxSize()) {
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(uri).build(),
                        contentDescription = displayName.invoke(uri) as String,
                        imageLoader = loader,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
            // The bar's words are drawn in the content colour: white, as its title, over the dark bar.
            CompositionLocalProvider(LocalContentColor provides Color.White) {
                ImageViewerBar(images, state, leave, share, save, displayName, scope, openWith).invoke(this, currentComposer, 0)
            }
        }
    }
}
