/*
 * Gives both inherited callbacks empty defaults, so implementers override only what they need.
 */
package unnamed;

public interface FrameTimeListener extends FrameTimeCallback, NodeListener
{
    @Override
    default void onFrame(final long value) {
    }

    default void onEvent(final NodeEvent event) {
    }
}
