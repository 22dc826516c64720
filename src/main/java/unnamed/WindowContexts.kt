package unnamed

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Visual contexts for views that live outside an activity, such as PageLoader's WebView. */
object WindowContexts {
    // A WebView built on a non-visual context is a StrictMode violation from Android 12 on; a
    // window context of the given display is a visual one. No window is ever added with it.
    @RequiresApi(Build.VERSION_CODES.R)
    fun create(context: Context): Context =
        context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null)
}
