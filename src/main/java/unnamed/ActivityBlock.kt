package unnamed

import androidx.activity.OnBackPressedCallback
import com.zenveria.app.browser.BrowserActivity
import kotlinx.coroutines.launch

/**
 * Kind 18: the back key. It goes back in the selected tab's history; with none left, the system
 * handles it (the window closes).
 */
class ActivityBlock(
    private val activity: BrowserActivity,
    private val kind: Byte,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        when (kind.toInt()) {
            18 -> {
                val presenter = activity.presenter
                presenter.scope.launch {
                    if (!presenter.tabs.goBack()) {
                        callback.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                        callback.isEnabled = true
                    }
                }
            }
            else -> throw IllegalArgumentException("ActivityBlock kind $kind")
        }
    }
}
