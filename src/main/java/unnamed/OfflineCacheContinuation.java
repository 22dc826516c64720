/*
 * Holds resumption state for CacheLoader.load, with its label, loader, load state and result, and
 * re-enters load when resumed.
 */
package unnamed;

public final class OfflineCacheContinuation extends ContinuationBase {
    public int label;
    public final CacheLoader owner;
    public CacheLoadState state;
    public Object result;

    public OfflineCacheContinuation(CacheLoader loader, ContinuationBase completion) {
        super(completion);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this object as a resumption, and load is called with null plus this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
