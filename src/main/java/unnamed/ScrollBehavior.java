/*
 * Scroll target contract: implementers supply consumeDelta, canConsume and scrollFling, while
 * fling and scroll default to allowed.
 */
package unnamed;

public interface ScrollBehavior {
    boolean canConsume();

    default boolean canFling() {
        return true;
    }

    default boolean canScroll() {
        return true;
    }

    float consumeDelta(float f);

    Object scrollFling(ScrollPriority priority, Function2 function2, ContinuationBase continuationBase);
}
