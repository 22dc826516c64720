package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/**
 * The image viewer's pager: one page per image, opening at index, each image loaded by the
 * viewer's Coil loader and zoomed and moved with two fingers (1x to 5x; one finger moves a zoomed image). The bar's callbacks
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
            var scale by remember { mutableFloatStateOf(1f) }
            var offset by remember { mutableStateOf(Offset.Zero) }
            Box(
                Modifier.fillMaxSize().pointerInput(uri) {
                    // One finger on an unzoomed image is left to the pager's swipe.
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false)
                        do {
                            val event = awaitPointerEvent()
                            if (event.changes.size > 1 || scale > 1f) {
                                scale = (scale * event.calculateZoom()).coerceIn(1f, 5f)
                                offset = if (scale == 1f) Offset.Zero else offset + event.calculatePan()
                                event.changes.forEach { if (it.positionChanged()) it.consume() }
                            }
                        } while (event.changes.any { it.pressed })
                    }
                },
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(uri).build(),
                    contentDescription = displayName.invoke(uri) as String,
                    imageLoader = loader,
                    modifier = Modifier.fillMaxSize().graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    },
                )
            }
        }
    }
}
