package unnamed

import android.app.Activity
import android.util.Patterns
import java.util.regex.Pattern

/** Starts other apps for links the browser does not load itself. */
class IntentLauncher(@JvmField val activity: Activity) {
    companion object {
        /** A plain web address; such links only leave the browser for apps that claim their host. */
        @JvmField
        val WEB_URL: Pattern = Patterns.WEB_URL
    }
}
