/*
 * Continuation frame that, on resume, stores the result, sets the sign bit of label while keeping
 * its low bits, and re-enters owner.run with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public final SuspendBlock owner;
    public int label;

    public ResumeContinuation(SuspendBlock owner, ContinuationRef cont) {
        super(cont);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
