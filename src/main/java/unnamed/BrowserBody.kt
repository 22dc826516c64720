package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenveria.app.browser.BrowserActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

// What the browser screen's body (BrowserScreenLambda case 0) calls around its search bar and
// page. The first commit spells several of them with names the build gives to adapters (Checks,
// ku3, Closeables, StyleKeys); they are ScreenRows and ToolbarScroll here.

/** The screen: the body (BrowserScreenLambda case 0) in a scaffold, and the full-screen video container over it. */
object BrowserBody {
    @Composable
    @JvmStatic
    fun scaffold(body: Any, customView: View) {
        Box(Modifier.fillMaxSize()) {
            Scaffold { padding ->
                (body as Function3<Any?, Any?, Any?, Any?>).invoke(padding, p53.wrap(currentComposer), 0)
            }
            HostedView(customView, Modifier.fillMaxSize())
        }
    }
}

/** Kind 3: the body's page host factory, the window's tab pager (EdgeSwipeLayout). */
class Modifier2(private val layout: FrameLayout, private val kind: Byte) : (Context) -> View {
    override fun invoke(context: Context): View {
        // A recreated composition finds the view still attached to its old host.
        (layout.parent as? ViewGroup)?.removeView(layout)
        return layout
    }
}

/** The toolbar's height in dp, remembered by the body. */
class DimensionValue(@JvmField val value: Float)

/** Settings the body binds before it draws; the first commit's body for it is not in the tree, so it binds none. */
object TopBarLayout {
    @Composable
    @JvmStatic
    fun render(config: SearchState, preferences: PreferenceRepository) {
    }
}

/** The floating element over the body: the window's AI box (its aiChatModel) at the margin. */
object yq0 {
    @Composable
    @JvmStatic
    fun render(config: SearchState, presenter: BrowserPresenter, margin: Float) {
        val model = (LocalContext.current as? BrowserActivity)?.aiChatModel ?: return
        AiBox.render(model, margin)
    }
}

/**
 * The toolbar that scrolls away with the page (window modes SHOW and HIDE): [toolbar] sets the
 * toolbar's offset (0 shown, minus its height hidden) and [viewContainer] hosts the page under it.
 */
object ToolbarScroll {
    @Composable
    @JvmStatic
    fun toolbar(show: Boolean, counter: MutableIntState, barPixels: Int) {
        SideEffect { counter.intValue = if (show) 0 else -barPixels }
    }

    @Composable
    @JvmStatic
    fun viewContainer(layout: FrameLayout, barSize: Float, barPixels: Int, counter: MutableIntState, padding: PaddingValues) {
        val shown = with(LocalDensity.current) { (barPixels + counter.intValue).toDp() }
        HostedView(layout, Modifier.fillMaxSize().padding(top = shown))
    }
}

/** An Android view the window built itself, shown in the Compose layout. */
@Composable
private fun HostedView(view: View, modifier: Modifier) {
    AndroidView(factory = {
        // A recreated composition finds the view still attached to its old host.
        (view.parent as? ViewGroup)?.removeView(view)
        view
    }, modifier = modifier)
}
