package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * The image viewer's pager: one page per image, opening at index, each image loaded by the
 * viewer's Coil loader (zoom is not built). The bar's callbacks
 * (leave, share and openWith on the shown image, save) are the viewer's; the bar itself is the
 * first commit's OfflineCacheContent tag 1, not in the build yet.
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
    }
}
