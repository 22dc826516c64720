package unnamed

import com.zenveria.app.global.R
import kotlinx.coroutines.coroutineScope

/** Moved from LatencyLabelJob.kt, whose EntryEditJob needs a feed update the tree doesn't hold. */
class LatencyLabelJob(
    private val menu: ProxyImportMenu,
    private val entry: ProxyNodeEntry
) {

    suspend operator fun invoke(): PlainText {
        val list = listOf(entry)
        // Completes before the latency map is read below.
        coroutineScope { menu.proxyState.measure(list) }
        val latency = menu.proxyState.latencies.value[entry.key]
        // -1 means unreachable; any other number is shown in milliseconds.
        val detail = when (latency) {
            null -> null
            -1 -> menu.resources.getString(R.string.proxy_latency_unreachable)
            else -> menu.resources.format(R.string.proxy_latency_ms, latency)
        }
        return PlainText(if (detail == null) entry.label else "${entry.label}: $detail")
    }
}
