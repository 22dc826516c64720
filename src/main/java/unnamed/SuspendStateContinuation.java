/*
 * Continuation frame for AppBridge.savePhoto. s stores the resumed value, sets the sign bit of
 * resultState, and calls savePhoto with null as the first argument and this frame.
 */
package unnamed;

public final class SuspendStateContinuation extends jl1 {
    public final AppBridge owner;
    public Object result;
    public int resultState;

    public SuspendStateContinuation(AppBridge appBridge, jl1 continuation) {
        super(continuation);
        this.owner = appBridge;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.savePhoto(null, this);
    }
}
