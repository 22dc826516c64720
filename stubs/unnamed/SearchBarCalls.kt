// Adapter: Kotlin entry points for material3 1.4's SearchBar(state, inputField, ...), ExpandedFullScreenSearchBar, SearchBarDefaults.colors, the motion scheme's spatial specs, HorizontalDivider, AndroidView, Density.roundToPx, clickable and the sizes, which Java can't call by their JVM names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExpandedFullScreenSearchBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
object SearchBarCalls {
    /** The row scope the search bar's panel is drawn in (RowScopeInstance). */
    @JvmField val rowScope: Any = RowScopeInstance

    /** A boxed Color (as a CompositionLocal hands it out), packed. */
    @JvmStatic fun packedBoxed(color: Any): Long = (color as Color).value.toLong()

    // ColorScheme's colour getters, packed.
    @JvmStatic fun onPrimary(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.onPrimary)
    @JvmStatic fun surfaceContainerHigh(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.surfaceContainerHigh)
    @JvmStatic fun outlineVariant(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.outlineVariant)
    @JvmStatic fun surface(scheme: ColorScheme): Long = ComposeCalls.packed(scheme.surface)

    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    @Composable @JvmStatic
    fun androidView(factory: (Context) -> View, modifier: Modifier) {
        AndroidView(factory = factory, modifier = modifier)
    }

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @Composable @JvmStatic fun slowSpatial(): AnimationSpec<Float> = MaterialTheme.motionScheme.slowSpatialSpec()
    @Composable @JvmStatic fun defaultSpatial(): AnimationSpec<Float> = MaterialTheme.motionScheme.defaultSpatialSpec()

    /** SearchBarDefaults.colors(containerColor, dividerColor); an unspecified colour (0) keeps the default. */
    @Composable @JvmStatic
    fun colors(container: Long, divider: Long): SearchBarColors {
        // Compose packs transparent black as 0, so a transparent container or divider cannot be
        // passed through here; a 0 argument picks the material3 default instead.
        val defaults = SearchBarDefaults.colors()
        return SearchBarDefaults.colors(
            if (container == 0L) defaults.containerColor else ComposeCalls.color(container),
            if (divider == 0L) defaults.dividerColor else ComposeCalls.color(divider),
        )
    }

    @Composable @JvmStatic
    fun divider(color: Long) {
        HorizontalDivider(color = ComposeCalls.color(color))
    }

    @Composable @JvmStatic
    fun inputBar(state: SearchBarState, inputField: @Composable () -> Unit, modifier: Modifier, shape: Shape, colors: SearchBarColors) {
        SearchBar(state, inputField, modifier, shape, colors)
    }

    @Composable @JvmStatic
    fun expandedBar(state: SearchBarState, inputField: @Composable () -> Unit, shape: Shape, colors: SearchBarColors, content: @Composable ColumnScope.() -> Unit) {
        ExpandedFullScreenSearchBar(state, inputField, collapsedShape = shape, colors = colors, content = content)
    }
}
