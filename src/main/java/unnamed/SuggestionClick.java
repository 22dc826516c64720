package unnamed;

import androidx.compose.material3.SearchBarState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * A tap on a suggestion row, moved from MultiTaskLambda (kind 4; that merged file stays out of the
 * build). Renamed in place: UiEventHandler = BrowserPresenter, fn1 = CoroutineScope, Throttle =
 * SearchBarState, xb0.C = BuildersKt.launch, EventTask kind 5 = SearchCollapseTask.
 */
public final class SuggestionClick implements Function0<Object> {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SuggestionClick(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BrowserPresenter handler = (BrowserPresenter) this.second;
        LabelProvider labelProvider = (LabelProvider) this.third;
        CoroutineScope scope = (CoroutineScope) this.first;
        SearchBarState throttle = (SearchBarState) this.fourth;
        // The click event is sent synchronously, before EventTask is even launched on
        // scope.
        handler.onEvent(new SearchSuggestionClickEvent(labelProvider));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCollapseTask(throttle, handler, null, (byte) 5));
        return unit;
    }
}
