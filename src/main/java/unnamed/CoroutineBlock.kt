package unnamed

import android.content.res.Configuration

import com.zenveria.app.ThemableActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Merged coroutine bodies, chosen by kind. The completion argument is the slot a compiled suspend
 * lambda has; callers pass null.
 *
 * Kind 17 (ThemableActivity.onCreate): the theme collector. Every change of the theme setting or
 * of the black status bar setting re-applies the window theme (applyTheme).
 */
class CoroutineBlock(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            17 -> {
                val activity = receiver as ThemableActivity
                val themes: Flow<Any?> = activity.getAppThemeStateFlow()
                // Activities that don't set the black status bar flow keep the theme's icons.
                val blackStatusBar: Flow<Any?> = activity.useBlackStatusBarStateFlow ?: flowOf(false)
                combine(themes, blackStatusBar) { mode, black -> Pair(mode, black) }.collect { state ->
                    // The theme state starts as null until the stored setting is read.
                    if (state.first != null) {
                        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                        activity.applyTheme(nightMode == Configuration.UI_MODE_NIGHT_YES, state)
                    }
                }
            }
            else -> throw IllegalArgumentException("CoroutineBlock kind $kind")
        }
    }
}
