/*
 * Lets ArchiveCache.getEntryUrls suspend and resume. It holds the caller, the last result and a
 * resume label.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public final ArchiveCache owner;
    public Object result;
    public int label;

    public SuspendContinuation5(ArchiveCache archiveCache, ContinuationBase completion) {
        super(completion);
        this.owner = archiveCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, which getEntryUrls can test to tell a resumption from a first
        // call with a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        // Calls back into getEntryUrls with this object so the work continues from the saved
        // label.
        return this.owner.getEntryUrls(this);
    }
}
