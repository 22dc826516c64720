/*
 * Holds the resume state for the suspending setEntryFlag call on a VaultDeleteHelper: on resume it
 * stores the result, flags the label and re-enters setEntryFlag with itself.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public final VaultDeleteHelper helper;

    public ContinuationState(VaultDeleteHelper helper, ContinuationBase continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks that the call is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.helper.setEntryFlag(null, false, this);
    }
}
