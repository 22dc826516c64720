/*
 * Resumes ExportRequest.execute. invokeSuspend stores the result, sets the top bit of label and
 * keeps its lower bits, then calls execute again with this object as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final ExportRequest stateMachine;

    public SuspendContinuation(ExportRequest request, ContinuationBase continuationBase) {
        super(continuationBase);
        this.stateMachine = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, null, this);
    }
}
