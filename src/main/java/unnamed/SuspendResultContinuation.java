/*
 * Continuation step for o90: s stores the resumed value in result, sets the sign bit of
 * stateFlags, and calls owner.b again with this object to continue.
 */
package unnamed;

import java.util.List;

public final class SuspendResultContinuation extends jl1 {
    public final o90 owner;

    public int stateFlags;
    public Object result;
    public List pendingList;

    public SuspendResultContinuation(o90 owner, jl1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
