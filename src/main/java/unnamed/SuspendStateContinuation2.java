/*
 * Resumption state for ActionDispatcher2.runPendingCheck, keeping the last result and label
 * between suspensions.
 */
package unnamed;

public final class SuspendStateContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final ActionDispatcher2 owner;

    public SuspendStateContinuation2(ActionDispatcher2 actionDispatcher2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = actionDispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The top bit of label, set just above, marks this as a resumption, not a fresh call, for
        // runPendingCheck.
        return this.owner.runPendingCheck(this);
    }
}
