/*
 * Holds the working state of a suspended WorkspaceRepository.process call; s stores the value it
 * is resumed with, sets the top bit of stateBits and calls process again with null arguments and
 * this frame, so process carries on from here.
 */
package unnamed;

// Continuation that keeps the resumed result and re-enters WorkspaceRepository.process
public final class ResumableContinuation extends ContinuationBase {
    public final WorkspaceRepository processor;
    public String name;
    public DeviceFingerprint request;
    public f15 response;
    public Object result;
    public int stateBits;

    public ResumableContinuation(WorkspaceRepository processor, ContinuationBase parent) {
        super(parent);
        this.processor = processor;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so the lower bits of stateBits stay as they
        // were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.processor.process(null, null, this);
    }
}
