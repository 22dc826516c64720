package unnamed

import com.zenveria.app.offline.OfflinePagesActivity
import com.zenveria.app.userscript.manager.UserScriptsActivity
import java.util.LinkedHashSet

// Runs one of four actions chosen by kind, each on an owner with a payload and a flag.
class ActivityActionJob(
    private val kind: Byte,
    private val owner: Any,
    private val payload: Any?,
    private val enabled: Boolean,
) {
    /**
     * Any kind other than 0, 1 or 2 takes the user-script branch; the casts throw if owner or
     * payload don't match the kind.
     */
    suspend fun run(): Any? = when (kind.toInt()) {
        // Only this branch returns the awaited job result; the others return Unit.
        0 -> (owner as SelectionOwner).manager().apply(payload as LinkedHashSet<*>, enabled).let { (it as JobHandle).awaitResult() }
        // Case 1 moved to OfflineFlagJob
        2 -> {
            // Enabled animates to full opacity, otherwise to 0.8.
            val finalAlpha = if (enabled) 1f else 0.8f
            AnimatableHolder.animate(owner as AnimatableHolder, finalAlpha, payload as MotionSpec, null, 12)
            Unit
        }
        // Case else moved to ScriptFlagJob (UserScriptsJobs.kt)
        else -> Unit
    }
}
