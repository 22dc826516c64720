/*
 * Holds the result and label of a suspended WebViewController.reload2 call and resumes it.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public Object result;
    public int label;

    public final WebViewController owner;

    public SuspendContinuation4(WebViewController owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before reload2 is entered again with this continuation.
        this.label |= 0x80000000;
        return this.owner.reload2(this);
    }
}
