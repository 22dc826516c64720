package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.zenveria.app.userscript.manager.UserScriptsActivity
import kotlinx.coroutines.flow.StateFlow

/**
 * The user-script screen's content, the first commit's ScreenContent(activity, flow, 0) (that name
 * is the vault's singletons here): the script list from [scripts], or the install page while the
 * activity's state is an install.
 */
class UserScriptsScreenContent(
    private val activity: UserScriptsActivity,
    private val scripts: StateFlow<List<ScriptMatch>?>,
    private val kind: Byte,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
    }
}
