// Adapter: kotlinx.coroutines.flow operators under the name the decompiled code uses (FlowKt).
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object FlowOps {
    /** FlowKt.distinctUntilChanged: drops values equal to the one just emitted. */
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
