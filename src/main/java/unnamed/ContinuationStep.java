/*
 * Holds resumable state for ClipboardReader.read: s stores the resumed value in input, sets
 * label's sign bit and calls read again with this same object.
 */
package unnamed;

public final class ContinuationStep extends jl1 {
    public Step currentStep;
    public Object input;
    public int label;
    public final ClipboardReader owner;

    public ContinuationStep(ClipboardReader manager, jl1 continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object s(Object obj) {
        this.input = obj;
        // Marks the call as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
