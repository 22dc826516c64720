/*
 * Stores the value it is resumed with and re-enters AutomationItemsBuilder.buildItems, passing
 * itself so the suspend function can continue from the state kept here.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public final AutomationItemsBuilder owner;
    public Object result;
    public int stateBits;

    public SuspendingContinuation3(AutomationItemsBuilder automationItemsBuilder, Continuation continuation) {
        super(continuation);
        this.owner = automationItemsBuilder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.buildItems(this);
    }
}
