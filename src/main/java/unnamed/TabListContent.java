package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The tab switcher's list content (TabGroupComposablesKt.TabGroupList's LazyColumn): one row per
 * header or tab. Moved from TaskDispatcher2 (kind 7; that merged file stays out of the build),
 * with e54 = LazyListScope (e = items), r05 = MutableState, ActionDispatcher2 = BrowserPresenter,
 * u33 = Callback2 and we1 = ComposableLambdaKt.composableLambdaInstance (through ComposerShim)
 * renamed in place.
 */
public final class TabListContent implements Callback2 {

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The caller must pass values whose types match the casts in the branch for the given kind, or
     * b fails with a ClassCastException.
     */
    public TabListContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Unit unit = Unit.INSTANCE;
                        ArrayList tags = (ArrayList) firstValue;
                        MutableState selectedFingerprint = (MutableState) secondValue;
                        BrowserPresenter editorController = (BrowserPresenter) thirdValue;
                        LazyListScope lazyListScope = (LazyListScope) obj;
                        ArgCallback argCallback = new ArgCallback((byte) 17);
                        // Item count and item callbacks all read the same tags list.
                        int size = tags.size();
                        ItemCallback itemCallback = new ItemCallback(argCallback, tags, (byte) 23);
                        ItemKeyCallback itemKeyCallback = new ItemKeyCallback(tags, (byte) 4);
                        ItemContent itemContent = new ItemContent(tags, selectedFingerprint, editorController, (byte) 3);
                        lazyListScope.items(size, itemCallback, itemKeyCallback, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, ComposerShim.of(itemContent)));
                        return unit;
    }
}
