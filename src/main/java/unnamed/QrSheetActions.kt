package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/** The QR code sheet's buttons (PageQrSheet): kind 0 offers the address to other apps, 1 copies it; the sheet closes. */
class SearchLambda(private val presenter: BrowserPresenter, private val url: String, private val kind: Byte) : s33, Action<Any?> {
    override fun invoke(): Any? {
        presenter.dispatch(DismissSheet)
        val navigator = presenter.viewModel.navigator
        if (kind.toInt() == 0) navigator.shareUrl(url) else navigator.copyToClipboard(url)
        return Unit
    }
}

/** The QR code sheet's button words. */
object ShareDialogTexts {
    @JvmField val primaryButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_share)) }
    @JvmField val secondaryButtonText: @Composable () -> Unit = { Text(stringResource(R.string.dialog_copy_link)) }
}
