/*
 * Implements five TransitionListener callbacks as empty methods, so an abstract subclass overrides
 * only the events it needs, such as onTransitionEnd alone.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionListenerAdapter implements TransitionListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTransitionEnd(Transition transition) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTransitionCancel(Transition transition) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTransitionReady() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTransitionFinished() {
    }
}
