/*
 * Resumes a SuspendingTask: invokeSuspend stores the result, ORs the sign bit into labelBits (1
 * becomes 0x80000001) and re-enters owner.run with null arguments and this continuation last.
 */
package unnamed;

public final class TaskContinuation extends ContinuationBase {
    public BookmarkDao pendingCall;
    public String cachedKey;
    public String cachedTag;
    public Object result;
    public int labelBits;
    public final SuspendingTask owner;

    public TaskContinuation(SuspendingTask task, ContinuationBase completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(null, null, null, this);
    }
}
