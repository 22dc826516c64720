package unnamed

import android.app.Application
import android.app.DownloadManager
import javax.inject.Provider as FixedProvider
import javax.inject.Provider as ValueProvider

/**
 * Moved from DispatchHelper (a merged file that stays out of the build): the factory of the
 * download coordinator, built on every call from fresh provider lookups.
 */
class DownloadCoordinatorFactory : ValueProvider<Any?> {

    @JvmField
    var type: Byte = 0

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var quaternary: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Byte) {
        type = tag
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    override fun get(): Any? {
        val application = (primary as ValueProvider<*>).get() as Application
        val manager = (secondary as FixedProvider<*>).get() as DownloadManager
        val dispatchers = (tertiary as ValueProvider<*>).get() as CoroutineDispatchers
        val database = (quaternary as ValueProvider<*>).get() as LocalDatabase
        // A new coordinator is built on every call, from fresh provider lookups.
        return DownloadCoordinator(application, manager, dispatchers, database)
    }
}
