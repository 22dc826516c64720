/*
 * Continuation for ActionDispatcher2.navigateTo. On resume it saves the result, sets the top bit
 * of label, and calls navigateTo again with itself. navigateTo then continues from the step
 * recorded in label.
 */
package unnamed;

public final class SuspendResumer extends ContinuationBase {
    public Object result;
    public int label;
    public final ActionDispatcher2 owner;

    public SuspendResumer(ActionDispatcher2 dispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.navigateTo(null, this);
    }
}
