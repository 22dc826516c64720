/*
 * Contract for handlers that report whether they are ready and start a transition on a container
 * view, returning a TransitionResult.
 */
package unnamed;

import android.view.View;

public interface ViewTransitionHandler {
    boolean isReady();

    TransitionResult startTransition(
            View container,
            boolean forward,
            long rawDuration,
            float previousKey,
            float progress,
            boolean isPredictiveBack,
            DensityHolder fab,
            float statusBar
    );
}
