package unnamed

import androidx.compose.runtime.MutableState

/**
 * No-argument actions on a state the screen remembers, by kind: 2 (back) and 3 (close) clear the
 * selected saved page, so the offline pages screen shows its list again.
 */
class StateAction(private val state: MutableState<Any?>, private val kind: Byte) : s33 {

    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
