/*
 * Holds the saved locals and resume label of a suspended DelayKt.execute call. On resume,
 * invokeSuspend stores the result, marks the label and re-enters execute with this object as the
 * continuation and null for every other argument.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase {
    public Object savedFirst;
    public CoroutineScopeHolder savedFlow;
    public Object savedSecond;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return DelayKt.execute(null, null, null, null, this);
    }

    public ContinuationState2(final Continuation continuation) {
        super(continuation);
    }
}
