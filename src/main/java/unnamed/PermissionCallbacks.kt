package unnamed

import android.webkit.PermissionRequest

/**
 * The answer BrowserCoroutine's resolvePermissions waits for from the prompt, case 5
 * (PermissionDecision): the user's choice; an allowed site is remembered in the permission store,
 * by host, before the Android permissions are asked for (their answer is PermissionGrant).
 */
class PermissionDecision(
    @JvmField val client: BrowserChromeClient,
    @JvmField val permissions: HashSet<String>,
    @JvmField val request: PermissionRequest,
    @JvmField val store: OrderedRegistry,
    @JvmField val origin: String,
    @JvmField val resources: Array<String>,
    @JvmField val kind: Byte,
) : Callback2 {
    override fun invoke(allowed: Any?): Any? {
        if (allowed != true) {
            request.deny()
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val granted = store.grants.getOrPut(origin) { HashSet<String>() } as HashSet<String>
        granted.addAll(resources)
        client.requestAndroidPermissions(permissions, PermissionGrant(request, resources, 8))
        return Unit
    }
}

/** A dialog button of a prompt: its label and what a tap runs (PermissionPrompt builds two). */
class DialogAction(icon: Any?, @JvmField val label: Int, destructive: Boolean, @JvmField val onClick: s33, kind: Int)

/** Case 0 and 1: a dialog button's click runs its action. */
class ClickAdapter(@JvmField val action: DialogAction, @JvmField val kind: Byte) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        action.onClick.a()
    }
}

/** Case 0: cancelling the dialog runs the given action. */
class CancelAdapter(@JvmField val action: s33, @JvmField val kind: Byte) : android.content.DialogInterface.OnCancelListener {
    override fun onCancel(dialog: android.content.DialogInterface?) {
        action.a()
    }
}

/** BrowserCoroutine's OpenRequest(message): a page's new window opens as a tab that takes the window's WebView. */
class WindowOpenRequest(@JvmField val message: android.os.Message) : TabSource {
    override suspend fun applyTo(controller: WebViewController) {
        controller.attachNewWindow(message)
    }
}

/** What BrowserCoroutine's reportSslError sends on the WebView client's SSL channel. */
class SslErrorEvent
