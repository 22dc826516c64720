package unnamed

import android.content.Context
import com.zenveria.app.BrowserApp
import kotlin.jvm.internal.Intrinsics
import unnamed.AppComponents as AppComponent

/**
 * The accessor of the application's component graph, moved out of VaultUiHelpers (a merged file
 * that stays out of the build).
 */
object ComponentAccess {

        @JvmStatic
        fun applicationComponent(context: Context): AppComponent {
            // Fails with ClassCastException unless the application object is a BrowserApp.
            val applicationContext = context.applicationContext
            val component = (applicationContext as BrowserApp).startupCoordinator
            if (component == null) {
                // If throwUninitialized returns, the NullPointerException still keeps null from
                // being returned.
                Intrinsics.throwUninitializedPropertyAccessException("applicationComponent")
                throw NullPointerException()
            }
            return component
        }
}
