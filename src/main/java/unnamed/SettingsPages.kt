package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.zenveria.app.settings.activity.SettingsActivity

/**
 * The settings pages as a stack: the activity's first page at the bottom, each page a row opens
 * (SettingsNavigator.open) on top. Back leaves the top page; on the first page it leaves the
 * activity. Each page is SettingsPageContent for its Kind.
 */
object SettingsPages {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stack(activity: SettingsActivity, start: Kind, composer: androidx.compose.runtime.Composer, changed: Int) {
        val screen: @Composable () -> Unit = { Pages(activity, start) }
        (screen as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    private fun Pages(activity: SettingsActivity, start: Kind) {
        val pages = remember { mutableStateListOf(start) }
        val navigator = activity.settingsNavigator
        LaunchedEffect(navigator) {
            navigator.pages.collect { pages.add(it) }
        }
        BackHandler(enabled = pages.size > 1) { pages.removeAt(pages.lastIndex) }
        val page = pages.last()
        val content = SettingsPageContent(activity, start)
        (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(null, page, p53.wrap(androidx.compose.runtime.currentComposer), 0)
    }
}
