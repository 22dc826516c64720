package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the user for runtime permissions from a page's request: permissions(...) names them and
 * request(callback) shows the system prompt. The callback gets (allGranted, granted, denied).
 */
class PermissionAsk(@JvmField val activity: FragmentActivity) {
    private var names: List<String> = emptyList()

    fun permissions(names: List<*>): PermissionAsk {
        this.names = names.map { it as String }
        return this
    }

    fun request(callback: PermissionResultCallback) {
        val asked = names
        if (asked.isEmpty()) {
            callback.onResult(true, emptyList(), emptyList())
            return
        }
        val key = "permission_ask_" + NEXT.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = asked.filter { result[it] == true }
            val denied = asked.filter { result[it] != true }
            callback.onResult(denied.isEmpty(), granted, denied)
        }
        launcher.launch(asked.toTypedArray())
    }

    private companion object {
        val NEXT = AtomicInteger()
    }
}
