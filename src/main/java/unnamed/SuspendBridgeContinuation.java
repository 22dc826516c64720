package unnamed;

/**
 * Resumption state for PendingOperation.execute, keeping the last result and label between
 * suspensions.
 */
public final class SuspendBridgeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PendingOperation owner;

    public SuspendBridgeContinuation(PendingOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the top bit of label marks this as a resumption before execute runs again with
        // this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
