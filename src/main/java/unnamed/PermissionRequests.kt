package unnamed

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator

/**
 * RecoveryBackupHelper.newSaveStateHolder, the one member of the first commit's
 * RecoveryBackupHelper.java (a grab-bag not built yet) that the browser calls: it starts a
 * PermissionX request (PermissionX.init) for the activity.
 */
object RecoveryBackupHelper {
    @JvmStatic
    fun newSaveStateHolder(activity: FragmentActivity): PermissionMediator = PermissionMediator(activity)
}
