package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body over a preferences store. Kind 24 emits the proxy settings now and again after every
 * change of the "proxy" preferences, until the collector is cancelled.
 */
class StoreBlock(private val store: Any?, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            24 -> {
                val prefs = store as SharedPreferences
                val changes = Channel<Unit>(Channel.CONFLATED)
                // SharedPreferences holds its listeners weakly, so this local keeps it alive for
                // as long as the flow runs.
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes.trySend(Unit) }
                prefs.registerOnSharedPreferenceChangeListener(listener)
                try {
                    while (true) {
                        collector.emit(Syncer.read(prefs))
                        changes.receive()
                    }
                } finally {
                    prefs.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
            else -> throw IllegalArgumentException("StoreBlock kind $kind")
        }
    }
}
