// Adapter: Kotlin entry points for the material3 Scaffold, TopAppBar and FloatingActionButton and the foundation LazyColumn, whose JVM names or inline list DSL Java can't call.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

object FrameCalls {

    // FabPosition's values as the code passes them: 0 start, 1 end, 2 center, 3 end overlay.
    private fun fabPosition(value: Int): FabPosition = when (value) {
        0 -> FabPosition.Start
        2 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }

    /** Scaffold; a null slot or colour Color.Unspecified / a null inset takes Scaffold's default. */
    @Composable @JvmStatic
    fun scaffold(
        modifier: Modifier, topBar: (@Composable () -> Unit)?, bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable () -> Unit)?, floatingActionButton: (@Composable () -> Unit)?, fabPosition: Int?,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        val container = if (containerColor == ComposeCalls.UNSPECIFIED) MaterialTheme.colorScheme.background else ComposeCalls.color(containerColor)
        val foreground = if (contentColor == ComposeCalls.UNSPECIFIED) contentColorFor(container) else ComposeCalls.color(contentColor)
        Scaffold(
            modifier,
            topBar ?: {},
            bottomBar ?: {},
            snackbarHost ?: {},
            floatingActionButton ?: {},
            if (fabPosition == null) FabPosition.End else fabPosition(fabPosition),
            container,
            foreground,
            contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content,
        )
    }

    /** TopAppBar; null modifier, expanded height, insets or colours take TopAppBar's defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable @JvmStatic
    fun topAppBar(
        title: @Composable () -> Unit, modifier: Modifier?, navigationIcon: (@Composable () -> Unit)?,
        actions: (@Composable RowScope.() -> Unit)?, expandedHeight: Float?, windowInsets: WindowInsets?, colors: TopAppBarColors?,
    ) {
        TopAppBar(
            title,
            modifier ?: Modifier,
            navigationIcon ?: {},
            actions ?: {},
            expandedHeight?.dp ?: TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets ?: TopAppBarDefaults.windowInsets,
            colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }

    /** FloatingActionButton(onClick, modifier) with its default shape, colours and elevation. */
    @Composable @JvmStatic
    fun floatingActionButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
        FloatingActionButton(onClick, modifier, content = content)
    }

    /**
     * LazyColumn(modifier, contentPadding, verticalArrangement = spacedBy(spacing dp)) with
     * items(items, key) { itemContent(item) }.
     */
    @Composable @JvmStatic
    fun lazyColumn(
        modifier: Modifier, contentPadding: PaddingValues, spacing: Float, items: List<Any?>, key: (Any?) -> Any,
        itemContent: @Composable LazyItemScope.(Any?) -> Unit,
    ) {
        LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
            items(items, key) { item -> itemContent(item) }
        }
    }

    /** The padding plus the given dp on each side (start and end resolved in the layout direction). */
    @Composable @JvmStatic
    fun plus(padding: PaddingValues, start: Float, top: Float, end: Float, bottom: Float): PaddingValues {
        val direction = LocalLayoutDirection.current
        return PaddingValues(
            padding.calculateStartPadding(direction) + start.dp,
            padding.calculateTopPadding() + top.dp,
            padding.calculateEndPadding(direction) + end.dp,
            padding.calculateBottomPadding() + bottom.dp,
        )
    }
}
