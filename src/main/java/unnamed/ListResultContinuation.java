package unnamed;

import java.util.List;

/**
 * Continuation for loader.load. invokeSuspend hands itself back so the loader resumes with the
 * stored result.
 */
public final class ListResultContinuation extends ContinuationBase {
    public int flags;
    public List items;
    public Object result;
    public final ListLoader loader;

    public ListResultContinuation(ListLoader listLoader, SuspendContinuation continuation) {
        super(continuation);
        this.loader = listLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, marks the continuation as resumed and re-enters the suspended call.
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
