/*
 * A drag node that answers drag, fling and scroll input. onDrag hands a new ActionCoroutine to
 * pointerHandler and passes any suspension back to its caller. onFling and onScroll each launch a
 * task in the node's own coroutine scope, with in1.UNDISPATCHED as the start mode, and only while
 * enabled.
 */
package unnamed;

public final class DraggableInputNode extends DragNodeBase {

    public DragHandler pointerHandler;
    public boolean isSmoothing;
    public ComposeFunction3 startState;
    public ComposeFunction3 endState;
    public boolean wasDragging;

    @Override
    public final Object onDrag(ActionCoroutine actionCoroutine, ResumeHandle resumeHandle) {
        DragMode mode = this.dragMode;
        // With no dragMode the drag is not forwarded at all and q28.a is returned at once.
        if (mode != null) {
            Object result = this.pointerHandler.handle(new ActionCoroutine(actionCoroutine, this, mode, null, (byte) 6), resumeHandle);
            // Passing the suspension marker back lets the calling coroutine suspend here; any
            // other result falls through to q28.a.
            if (result == gn1.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return q28.a;
    }

    @Override
    public final void onFling(long velocity) {
        // Nothing launches when ku3.H(startState, DragCallbacks.defaultStart) returns true; unlike
        // onScroll, this path does not check dragMode.
        if (this.enabled && !ku3.H(this.startState, DragCallbacks.defaultStart)) {
            fn1 coroutineScope = this.nodeScope();
            FlingTask task = new FlingTask(this, velocity, null);
            xb0.C(coroutineScope, null, in1.UNDISPATCHED, task, 1);
        }
    }

    @Override
    public final void onScroll(SeekDelta seekDelta) {
        if (this.enabled) {
            // ku3.H returning true for endState and DragCallbacks.defaultEnd ends the scroll here,
            // before dragMode is read.
            if (ku3.H(this.endState, DragCallbacks.defaultEnd)) {
                return;
            }
            DragMode mode = this.dragMode;
            if (mode != null) {
                fn1 coroutineScope = this.nodeScope();
                ActionCoroutine actionCoroutine = new ActionCoroutine(this, seekDelta, mode, null, (byte) 7);
                xb0.C(coroutineScope, null, in1.UNDISPATCHED, actionCoroutine, 1);
            }
        }
    }

    @Override
    public final boolean isSmoothingEnabled() {
        return this.isSmoothing;
    }

    public DraggableInputNode(Callback2 canDrag, boolean enabled, InteractionTracker interactions, DragMode mode) {
        super(canDrag, enabled, interactions, mode);
    }
}
