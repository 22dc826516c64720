/*
 * Holds the resume state for a suspending call on owner. Each resume stores the result, sets the
 * top bit of label and re-enters owner.process with this object.
 */
package unnamed;

// 续体模板
public final class SuspendingContinuation2 extends ContinuationBase {
    public final Owner owner;
    public int label;
    public Object result;
    public ValueHolder firstHolder;
    public ValueHolder secondHolder;

    public SuspendingContinuation2(Owner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE makes label negative and keeps its lower 31 bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
