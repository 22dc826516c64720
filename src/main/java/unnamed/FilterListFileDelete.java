package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 20 of SuspendTask.java (moved here, that file stays out of the build): deletes a filter
 * list's cached file; false when it was already absent. Run by the ad-block page's removal of a
 * list (SettingsStateHolder.removeFilterList).
 */
public final class FilterListFileDelete extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final CacheLoader receiver;
    public final CacheLoadState argument;

    public FilterListFileDelete(CacheLoader receiver, CacheLoadState argument, Continuation completion) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterListFileDelete(this.receiver, this.argument, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return ((FilterListFileDelete) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CacheLoader loader = (CacheLoader) this.receiver;
        // This returns File.delete's result, which is false when the file was already
        // absent.
        return loader.files.fileFor((CacheLoadState) this.argument).delete();
    }
}
