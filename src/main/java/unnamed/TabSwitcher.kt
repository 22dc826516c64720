@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.graphics.Paint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

// The tab switcher's missing pieces, written from their callers in TabGroupComposablesKt,
// TabListContent (TaskDispatcher2 case 7), TabListScroll (ActionCoroutine case 15) and
// TabCardContent (ComposeLambdaAdapter case 15).

/** A tab's icon: a page image, or its title's first letter (LetterIcon, ColorIcon). */
interface TabIcon

class ImageTabIcon(@JvmField val image: ImageBitmap) : TabIcon

object TabIconDefaults {
    @JvmField val LetterIcon: TabIcon = object : TabIcon {}
    @JvmField val ColorIcon: TabIcon = object : TabIcon {}
}

/** The four colours of letter icons and tab groups (packed Compose colours). */
enum class TabColor(argb: Long) {
    BLUE(0xFF1E88E5), GREEN(0xFF43A047), RED(0xFFE53935), ORANGE(0xFFFB8C00);

    @JvmField val color: Long = ComposeCalls.packed(Color(argb))
}

/** A row of the switcher's list: a tab with its position among the window's tabs. */
class TabGroupEntry(@JvmField val index: Int, @JvmField val item: TabItem)

/** A row of the switcher's list: a group's header, its member count and whether it is collapsed. */
class TabGroupHeaderItem(@JvmField val group: TabGroup, @JvmField val count: Int, @JvmField val collapsed: Boolean)

/** Dispatched once the switcher's list has scrolled to the shown tab. */
object ScrollDone

/** Draws a letter icon: a rounded square in [color] with [letter] in white. */
class LetterIconState(private val density: DensityHolder, private val letter: Char, private val color: Int) : Callback2 {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val radius = density.roundToPx(6f).toFloat()
        draw.drawRoundRect(Color(color), cornerRadius = CornerRadius(radius, radius))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = android.graphics.Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = draw.size.height * 0.6f
        }
        draw.drawIntoCanvas {
            val y = draw.size.height / 2 - (paint.descent() + paint.ascent()) / 2
            it.nativeCanvas.drawText(letter.toString(), draw.size.width / 2, y, paint)
        }
        return Unit
    }
}

/** The tab icon's restart. */
class TabGroupIconScope(private val item: TabItem, private val modifier: Modifier?, private val changed: Int, private val defaults: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        TabGroupComposablesKt.TabGroupIcon(item, modifier, p53.wrap(composer) as Composer2, updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Restarts of the tab list (kind 1) and of the switcher (kind 3). */
class ActionLambda2(
    private val state: SearchState,
    private val callbacks: LazyListState,
    private val presenter: BrowserPresenter,
    private val changed: Int,
    private val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val adapter = p53.wrap(composer) as Composer2
        val restartFlags = updateChangedFlags(changed or 1)
        if (kind.toInt() == 1) {
            TabGroupComposablesKt.TabGroupList(state, callbacks, presenter, adapter, restartFlags)
        } else {
            TabGroupComposablesKt.TabGroupSwitch(state, callbacks, presenter, adapter, restartFlags)
        }
        return Unit
    }
}

/** Kind 4: the switcher slides in from below and out again (its offset is the full height). */
class RetryTask(private val kind: Byte) : Callback2 {
    override fun invoke(fullHeight: Any?): Any? = fullHeight
}

/** Kind 0: the switcher's panel (AnimatedVisibility's content): the tab list on a surface under the toolbar. */
class TabGroupSwitchLambda(
    private val state: SearchState,
    private val callbacks: LazyListState,
    private val presenter: BrowserPresenter,
    private val kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(p53.unwrap(composer)) {
            Surface(Modifier.fillMaxSize()) {
                TabGroupComposablesKt.TabGroupList(state, callbacks, presenter, p53.wrap(currentComposer) as Composer2, 0)
            }
        }
        return Unit
    }
}

/** Kind 0: a group header's menu: close the group's tabs (the header's callback gets the group). */
class TabGroupLambda(private val callback: Callback2, private val menu: MutableState<Boolean>, private val kind: Byte) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(p53.unwrap(composer)) {
            DropdownMenuItem(text = { Text(stringResource(R.string.tab_group_close)) }, onClick = {
                menu.value = false
                callback.invoke(menu)
            })
        }
        return Unit
    }
}

/** Kind 17: a list row's key (tabs by id, headers by group). */
class ArgCallback(private val kind: Byte) : Callback2 {
    override fun invoke(entry: Any?): Any? = when (entry) {
        is TabGroupHeaderItem -> "group-" + entry.group.id
        else -> "tab-" + ((entry as TabGroupEntry).item as TabEntry).id
    }
}

/** Kind 23: the key of the row at an index (the key function on the rows list). */
class ItemCallback(private val key: Callback2, private val rows: List<*>, private val kind: Byte) : Callback2 {
    override fun invoke(index: Any?): Any? = key.invoke(rows[index as Int])
}

/** Kind 4: a row's content type (none, as LazyListScope.items defaults it). */
class ItemKeyCallback(private val rows: List<*>, private val kind: Byte) : Callback2 {
    override fun invoke(index: Any?): Any? = null
}

/**
 * Kind 3: one row of the switcher's list: a group header (a tap collapses or expands the group,
 * its menu closes the group's tabs) or a tab card (a tap shows the tab and closes the switcher,
 * its close button closes the tab; SelectTab and CloseTab through the TabSwitcherCallback).
 */
class ItemContent(
    private val rows: List<*>,
    private val collapsed: MutableState<Set<Int>>,
    private val presenter: BrowserPresenter,
    private val kind: Byte,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val adapter = p53.wrap(composer) as Composer2
        when (val row = rows[index as Int]) {
            is TabGroupHeaderItem -> {
                val id = row.group.id
                val toggle = { collapsed.value = if (id in collapsed.value) collapsed.value - id else collapsed.value + id }
                val closeGroup = Callback2 {
                    presenter.viewModel.dispatch(CloseTabs(presenter.tabs.list.filter { it.group?.id == id }.map { it.id }, false))
                }
                TabGroupComposablesKt.TabGroupHeader(Modifier, row, toggle, closeGroup, adapter, 0)
            }
            is TabGroupEntry -> {
                val id = (row.item as TabEntry).id
                val select = {
                    presenter.tabSwitcher.value?.select(id)
                    presenter.hideTabSwitcher()
                }
                val close = { presenter.tabSwitcher.value?.close(id) }
                // The tree gives a long press on a card no action of its own.
                TabGroupComposablesKt.TabGroupCard(Modifier, row.item, select, {}, close, adapter, 0)
            }
        }
        return Unit
    }
}
