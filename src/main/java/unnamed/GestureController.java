/*
 * Scroll behavior that passes each scroll delta to a callback and reports whether scrolling is
 * possible from a snapshot state. The three boolean states start false, and canScroll reads only
 * expanded, so it returns false until expanded's value becomes true. scrollFling wraps spec and
 * block in a FlingScope and runs it through ComposeDefaults.scrollWith.
 */
package unnamed;

public final class GestureController implements ScrollBehavior {
    
    public final Callback2 scope;
    
    public final DragHandler dragHandler;
    
    public final DragState dragState;
    
    public final MutableState2 expanded;
    
    public final MutableState2 visible;
    
    public final MutableState2 enabled;
    
    public GestureController(Callback2 scope) {
        this.scope = scope;
        this.dragHandler = new DragHandler(this);
        this.dragState = new DragState();
        Boolean initialValue = Boolean.FALSE;
        this.expanded = androidx.compose.runtime.e.e(initialValue);
        this.visible = androidx.compose.runtime.e.e(initialValue);
        this.enabled = androidx.compose.runtime.e.e(initialValue);
    }
    
    @Override
    public final boolean canScroll() {
        return (Boolean) ((SnapshotState) expanded).getValue();
    }
    
    @Override
    public final Object scrollFling(FlingSpec spec, Function2 block, ContinuationBase continuation) {
        FlingScope interpolation = new FlingScope(this, spec, block, null, (byte) 21);
        Object result = ComposeDefaults.scrollWith(interpolation, continuation);
        // A suspended marker is passed back unchanged so the caller can suspend; any completed
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        
        return Unit.INSTANCE;
    }
    
    @Override
    public final float consumeDelta(float delta) {
        // The float returned is whatever number the scope callback produces for delta.
        return ((Number) scope.invoke(delta)).floatValue();
    }
}
