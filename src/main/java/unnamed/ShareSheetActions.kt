package unnamed

import androidx.compose.runtime.MutableState

/**
 * The share sheet's entries (PageShareSheet): kind 4 copies the page's address, 0 exports the page
 * as a PDF (the system print dialog, which saves PDFs), 1 offers the page to other apps. The sheet
 * closes first.
 */
class MenuActionLambda(private val presenter: BrowserPresenter, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        presenter.pageMenu.shareSheet.value = false
        when (kind.toInt()) {
            4 -> presenter.copyPageAddress()
            0 -> PageMenu.print(presenter)
            else -> presenter.dispatch(SharePage)
        }
    }
}

/** Kind 28: the sheet closes and the page's QR code sheet opens (ShowPageQrCode); 29: the page's long screenshot goes to other apps (PageExport). */
class MenuShareLambda(private val presenter: BrowserPresenter, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        presenter.pageMenu.shareSheet.value = false
        if (kind.toInt() == 28) presenter.dispatch(ShowPageQrCode) else PageExport.shareScreenshot(presenter)
    }
}

/**
 * Kind 1: a web app's menu item (WebAppMenuContent): the menu closes, then the page's address is
 * copied or shared, the find bar opens, or the page opens in the browser.
 */
class MenuAction(private val kind: Byte, private val menu: MutableState<Boolean>, private val presenter: BrowserPresenter, private val ref: MenuActionType) : () -> Unit {
    override fun invoke() {
        menu.value = false
        when (ref) {
            is ActionRef -> when (ref.kind) {
                MenuKind.COPY_LINK -> presenter.copyPageAddress()
                MenuKind.SHARE -> presenter.dispatch(SharePage)
                MenuKind.FIND -> presenter.findInPage.show()
            }
            else -> {
                val url = presenter.tabs.current()?.url?.value ?: return
                MenuNavigator(presenter.activity ?: return).openDefaultBrowser(url)
            }
        }
    }
}
