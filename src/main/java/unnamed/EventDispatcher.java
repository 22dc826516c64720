/*
 * Turns a stored item index into one of five item events and hands it to an ActionDispatcher2
 * through launchAction, with variant choosing the event: selected, opened, moved up, moved down or
 * removed. Any other variant dispatches nothing. invoke returns Unit.INSTANCE on every path.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class EventDispatcher implements Action {
    public final byte variant;

    /**
     * Cast to ActionDispatcher2 for variants 0 to 4, so any other type stored here fails with
     * ClassCastException when invoked.
     */
    public final Object target;
    public final int index;
    @Override
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((ActionDispatcher2) target)
                        .launchAction(new ItemSelectedEvent(index));
                return Unit.INSTANCE;

            case 1:
                ((ActionDispatcher2) target)
                        .launchAction(new ItemOpenedEvent(index));
                return Unit.INSTANCE;

            case 2:
                ((ActionDispatcher2) target)
                        .launchAction(new ItemMovedUpEvent(index));
                return Unit.INSTANCE;

            case 3:
                ((ActionDispatcher2) target)
                        .launchAction(new ItemMovedDownEvent(index));
                return Unit.INSTANCE;
            case 4:
                ((ActionDispatcher2) target)
                        .launchAction(new ItemRemovedEvent(index));
                return Unit.INSTANCE;

            // The default case (a Boolean flipped in a SnapshotStateList) moved to ReadStateToggle.
        }
        return Unit.INSTANCE;
    }

    /**
     * position becomes the index carried by every event; it is not checked against any list size
     * here.
     */
    public EventDispatcher(Object target, int position, byte variant) {
        this.variant = variant;

        this.target = target;
        this.index = position;
    }
}
