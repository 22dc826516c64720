/*
 * A resumable frame for a suspended dispatch. invokeSuspend stores the incoming value in result,
 * sets the top bit of flags, then calls delegate.dispatch with this same frame and returns its
 * result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SuspendContinuation6 extends ContinuationBase {
    public final ActionDispatcher2 delegate;
    public Object result;
    public WebViewController source;
    public int flags;

    public SuspendContinuation6(@NonNull ActionDispatcher2 dispatcher2, @Nullable ContinuationBase completion) {
        super(completion);
        this.delegate = dispatcher2;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object newResult) {
        this.result = newResult;
        this.flags |= Integer.MIN_VALUE;

        return this.delegate.dispatch(this);
    }
}
