/*
 * Continuation for ArchiveCache.deleteArchive: on resume it stores the result, sets the sign bit
 * of label, and calls deleteArchive again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public final ArchiveCache owner;
    public int label;
    public Object result;

    public SuspendContinuation2(ArchiveCache owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.deleteArchive(null, this);
    }
}
