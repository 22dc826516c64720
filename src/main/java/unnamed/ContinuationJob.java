/*
 * Continuation frame for ActionDispatcher2.resetLoadState. s stores the resumed value, sets the
 * sign bit of resultState, and calls resetLoadState again with this same frame.
 */
package unnamed;

public final class ContinuationJob extends jl1 {
    public final ActionDispatcher2 owner;
    public Object result;
    public int resultState;

    public ContinuationJob(ActionDispatcher2 actionDispatcher2, jl1 continuation) {
        super(continuation);
        this.owner = actionDispatcher2;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.resetLoadState(this);
    }
}
