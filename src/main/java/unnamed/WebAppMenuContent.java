package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A web app's menu (the content of its dropdown): copy link, share, find, open in the browser;
 * each item runs MenuAction kind 1. Moved from ScreenContentLambda (case 22; that merged file
 * stays out of the build), with its names renamed in place (ActionDispatcher2 = BrowserPresenter,
 * ValueState = MutableState, ColumnContent = ColumnScope, Composer2 = Composer, MenuEntry =
 * kotlin.Pair, CollectionHelpers.listOf = CollectionsKt.listOf, IntLambda kind 7 =
 * PageMenuLabels.MenuLabel, MenuComposables.item = DropdownItems.item).
 */
public final class WebAppMenuContent implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public WebAppMenuContent(BrowserPresenter presenter, MutableState menu) {
        this.firstCapture = presenter;
        this.secondCapture = menu;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        BrowserPresenter sj = (BrowserPresenter) this.firstCapture;
        MutableState scopeState = (MutableState) this.secondCapture;
        ColumnScope cl = (ColumnScope) arg0;
        Composer c = p53.wrap(arg1);
        int i = (Integer) arg2;
        cl.getClass();
        if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
            // The four entries are fixed and in display order: copy link, share, find,
            // open in browser. The fixed count keeps the remember slots in the loop the
            // same on every pass.
            Pair[] stubBuilder = new Pair[4];
            Integer copyLabel = R.string.dialog_copy_link;
            ActionRef copyAction = new ActionRef(MenuKind.COPY_LINK);
            stubBuilder[0] = new Pair(copyLabel, copyAction);
            Integer shareLabel = R.string.action_share;
            ActionRef shareAction = new ActionRef(MenuKind.SHARE);
            stubBuilder[1] = new Pair(shareLabel, shareAction);
            Integer findLabel = R.string.action_find;
            ActionRef findAction = new ActionRef(MenuKind.FIND);
            stubBuilder[2] = new Pair(findLabel, findAction);
            Integer openLabel = R.string.web_app_open_in_browser;
            stubBuilder[3] = new Pair(openLabel, OpenInBrowserAction.INSTANCE);
            for (Pair menuEntry : (List<Pair>) CollectionsKt.listOf(stubBuilder)) {
                int labelRes = ((Number) menuEntry.getFirst()).intValue();
                MenuActionType ref = (MenuActionType) menuEntry.getSecond();
                Function2 label = fi4.P(384270248, new PageMenuLabels.MenuLabel(labelRes), c);
                // Keyed on the dispatcher and the entry's action, so each of the four
                // items keeps its own handler.
                boolean z4 = c.changedInstance(sj) | c.changedInstance(ref);
                Object obj = c.rememberedValue();
                if (z4 || obj == ComposerCompanion.empty) {
                    obj = new MenuAction((byte) 1, scopeState, sj, ref);
                    c.updateRememberedValue(obj);
                }
                DropdownItems.item(label, (Function0) obj, null, null, null, false, null, null, c, 6, 508);
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
