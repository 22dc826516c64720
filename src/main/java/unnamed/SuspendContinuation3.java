/*
 * Continuation object that resumes Syncer.performSync with the stored result.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final Syncer syncer;
    public int savedInt;
    public Object result;
    public int label;

    public SuspendContinuation3(final Syncer syncer, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.syncer = syncer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering performSync with 0, false and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.syncer.performSync(0, false, this);
    }
}
