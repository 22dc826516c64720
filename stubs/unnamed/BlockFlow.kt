// Adapter: kotlinx.coroutines.flow.flow { } (SafeFlow) under the name the decompiled code uses.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** kind 6 is the flow { block() } builder; it is the only kind the build uses. */
class BlockFlow(block: suspend (FlowCollector<Any?>) -> Unit, kind: Int) : Flow<Any?> by flow({ block(this) })
