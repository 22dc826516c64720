package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The current navigation of a tab; page starts within three seconds for one URL count as one. */
class NavigationTracker(@JvmField val clock: ClockSource) {
    @JvmField
    val snapshot = MutableStateFlow(NavigationSnapshot(null, null, 0L))
}
