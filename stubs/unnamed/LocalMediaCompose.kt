// Adapter: the Compose calls of the media library (LocalMediaActivity, LocalMediaContentLambda, LocalMediaLists) as the code makes them: the scaffold, top bar, tab row, lazy list, image, icon, progress, produceState and the back handler; each hands on to Compose foundation, material3 and activity-compose.
package unnamed

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation

object LocalMediaCompose {
    @JvmField val WHITE: Long = ComposeCalls.packed(Color.White)

    @JvmStatic fun white(alpha: Float): Long = ComposeCalls.packed(Color.White.copy(alpha = alpha))

    /** Color(argb) from the code's 0xAARRGGBB literal. */
    @JvmStatic fun color(argb: Long): Long = ComposeCalls.packed(Color(argb.toInt()))

    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun verticalPadding(vertical: Float): PaddingValues = PaddingValues(vertical = vertical.dp)

    /** The scaffold content lambda (PaddingValues) as the code remembers it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun content(key: Int, block: Any, composer: androidx.compose.runtime.Composer): Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit> =
        ComposeLambdaWrapper2(key, true, block) as Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit>

    /**
     * Only the top bar and content are passed on; the rest of Scaffold's parameters (bottom bar,
     * snackbar host, floating button, colours, insets) stay at Scaffold's defaults.
     */
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun scaffold(topBar: Function2<*, *, *>, content: Function3<PaddingValues, androidx.compose.runtime.Composer, Int, Unit>) {
        Scaffold(topBar = topBar as @Composable () -> Unit, content = content as @Composable (PaddingValues) -> Unit)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun topAppBar(title: Function2<*, *, *>, navigationIcon: Function2<*, *, *>) {
        TopAppBar(title = title as @Composable () -> Unit, navigationIcon = navigationIcon as @Composable () -> Unit)
    }

    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tabRow(selected: Int, tabs: Function2<*, *, *>) {
        PrimaryTabRow(selectedTabIndex = selected, tabs = tabs as @Composable () -> Unit)
    }

    @Composable @JvmStatic
    fun tab(selected: Boolean, onClick: Function0<*>, label: Int) {
        Tab(selected, { onClick.invoke() }, text = { Text(stringResource(label)) })
    }

    @Composable @JvmStatic
    fun backHandler(onBack: Function0<*>) {
        BackHandler { onBack.invoke() }
    }

    @Composable @JvmStatic
    fun spinner() {
        // Drawn still: an indeterminate one animates without end, and Robolectric's main looper never idles under it.
        CircularProgressIndicator(progress = { 0.25f })
    }

    @Composable @JvmStatic
    fun lazyColumn(modifier: Modifier, contentPadding: PaddingValues, content: Function1<LazyListScope, *>) {
        LazyColumn(modifier, contentPadding = contentPadding) { content.invoke(this) }
    }

    @Composable @JvmStatic
    fun linear(progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long) {
        // The producer's value may be any Number and is turned into a Float on each read, where
        // LinearProgressIndicator's progress lambda itself returns a Float.
        LinearProgressIndicator({ (progress.invoke() as Number).toFloat() }, modifier, ComposeCalls.color(color), ComposeCalls.color(trackColor))
    }

    @Composable @JvmStatic
    fun image(bitmap: Bitmap, modifier: Modifier) {
        // Scaling is fixed to ContentScale.Crop and the description to null, where Image lets the
        // caller choose both.
        Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop)
    }

    @Composable @JvmStatic
    fun icon(painter: Painter, modifier: Modifier, tint: Long) {
        // The description is fixed to null, unlike Icon, which takes it from the caller.
        Icon(painter, null, modifier, ComposeCalls.color(tint))
    }

    /** produceState(initial, key, producer), the producer a suspend lambda (scope, continuation). */
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun produce(initial: Any?, key: Any?, producer: Function2<*, *, *>): State<Any?> =
        produceState(initial, key, producer as suspend ProduceStateScope<Any?>.() -> Unit)
}

/** The top bar's back button (IconButton with the back icon). */
object LocalMediaBack {
    @Composable @JvmStatic
    fun backButton(onBack: Function0<*>) {
        androidx.compose.material3.IconButton({ onBack.invoke() }) {
            Icon(androidx.compose.ui.res.painterResource(com.zenveria.app.global.R.drawable.ic_action_back),
                stringResource(com.zenveria.app.global.R.string.action_back))
        }
    }
}
