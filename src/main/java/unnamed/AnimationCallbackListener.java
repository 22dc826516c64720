/*
 * Chooses what an animator's end and repeat events do for a ProgressAnimatorDelegate. The byte
 * kind picks the behaviour. Kind 0 steps through the colour list each time the animation repeats.
 * Kind 1 stops the delegate and fires its completion callback when the animation ends. Every other
 * event only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {
    /**
     * Selects which branch runs in onAnimationEnd and onAnimationRepeat; kinds other than 0 and 1
     * behave like plain AnimatorListenerAdapter.
     */
    public final byte kind;
    public final ProgressAnimatorDelegate owner;

    public AnimationCallbackListener(ProgressAnimatorDelegate delegate, byte kind) {
        this.kind = kind;
        this.owner = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
            default:
                super.onAnimationEnd(animator);
                return;
            // The delegate is cancelled before the callback runs, so the callback sees an
            // animation that has already stopped.
            case 1:
                super.onAnimationEnd(animator);
                ProgressAnimatorDelegate delegate = this.owner;
                delegate.cancelImmediately();
                AnimationEndCallback callback = delegate.completeCallback;
                if (callback != null) {
                    // The delegate's drawable is cast to AnimatedDrawable, so a drawable of any
                    // other type throws ClassCastException here.
                    callback.onEnd((AnimatedDrawable) delegate.drawable);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                ProgressAnimatorDelegate delegate = this.owner;
                // Wraps around the colour list: with 3 colours, index 2 becomes (2 + 1) % 3 = 0.
                // An empty colours array makes the modulo divide by zero and throw
                // ArithmeticException.
                delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.colors.length;
                // Flags that the colour changed, so the delegate can recompute colour-dependent
                // state.
                delegate.colorsDirty = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
