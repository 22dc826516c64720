package unnamed

import android.app.job.JobParameters
import com.zenveria.app.monitor.PageWatchJobService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend blocks of the app's services, by case id. Case 17: PageWatchJobService's run, which
 * checks the pages that are due and then tells JobScheduler the job is done.
 */
class SuspendBlocks(
    private val service: PageWatchJobService,
    private val params: JobParameters,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            17 -> {
                service.pageRepository.checkAll(false)
                service.jobFinished(params, false)
            }
            else -> error("SuspendBlocks case $kind is not written")
        }
    }
}
