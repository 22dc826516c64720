/*
 * A coroutine that passes its outcome to the wrapped il1. completeWith converts the state with
 * CompletionStates.toResult and hands it to delegate.f. startWith converts it the same way and
 * passes it to k15.D along with the delegate run through PasswordTextField.intercept. The parent
 * frame is the delegate when that delegate is a CallerFrameLink, and null otherwise.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class oe6 extends BaseCoroutine implements CallerFrameLink {

    @NonNull
    public final il1 delegate;

    public oe6(@NonNull final il1 uCont, @NonNull final CoroutineScopeHolder context) {
        super(context, true);
        this.delegate = uCont;
    }

    @Override
    public void completeWith(@Nullable final Object result) {
        delegate.f(CompletionStates.toResult(result));
    }

    @Override
    public final boolean isScopedCancellable() {
        return true;
    }

    public void onCancelled() {
    }

    @Override
    public void startWith(@Nullable final Object state) {
        final il1 delegate = this.delegate;
        k15.D(PasswordTextField.intercept(delegate), CompletionStates.toResult(state));
    }

    @Nullable
    @Override
    public final CallerFrameLink getParentFrame() {
        if (delegate instanceof CallerFrameLink) {
            return (CallerFrameLink) delegate;
        }
        return null;
    }
}
