/*
 * Merges several flows into arrays of their latest values. One child per flow sends indexed values
 * into a channel buffered to the flow count. The loop stores each value in its slot. Once every
 * slot has been filled, sink runs after each batch, on either the shared array or a pooled copy.
 * The loop ends when receiving from the channel fails.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Marks a slot whose flow has not delivered a value yet
private val UNSET = Any()

class ParallelFetchCoroutine(
    val owner: FlowCollector<Any?>,
    val pool: () -> Array<Any?>?,
    val sink: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    val tasks: Array<out Flow<Any?>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val sv = tasks
        val count = sv.size
        // With no flows, sink is never called.
        if (count == 0) return

        val values = arrayOfNulls<Any>(count)
        values.fill(UNSET, 0, count)

        val channel = Channel<IndexedValue<Any?>>(count)
        val pending = AtomicInteger(count)

        for (i in 0 until count) {
            p1.launch(block = FetchTaskCoroutine(sv, i, pending, channel))
        }

        val flags = ByteArray(count)
        // gen changes each round, so flags show which slots were hit this round without clearing
        // the array. Given queued values from slots 0, 1 and then 0 again, the second slot-0 value
        // is stored and ends the batch.
        var gen: Byte = 0
        var left = count
        while (true) {
            gen++
            var entry = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = entry.index
                val previous = values[index]
                values[index] = entry.value
                if (previous === UNSET) left--
                // A second value from the same flow in this round ends the batch
                if (flags[index] == gen) break
                flags[index] = gen
                entry = channel.tryReceive().getOrNull() ?: break
            }

            if (left == 0) {
                val extra = pool()
                // Without a pooled array, sink receives the live array that later rounds keep
                // overwriting.
                if (extra == null) {
                    sink(owner, values)
                } else {
                    values.copyInto(extra)
                    sink(owner, extra)
                }
            }
        }
    }
}
