/*
 * Holds the result and label of a suspended call to Dispatchers.dispatchSuspend and resumes it
 * with itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public CoroutineContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before dispatchSuspend is entered again with null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return Dispatchers.dispatchSuspend(null, null, this);
    }
}
