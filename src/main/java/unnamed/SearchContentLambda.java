package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The content of the spaces list (SpacesList): one card per space (SpaceCards.RenderInfoCard),
 * keyed by id, inside the scaffold's padding. The card of the current space (newTabUrl) is marked;
 * tapping a card runs onItemClick with its id, its edit button onItemLongClick. The list does not
 * depend on active (it only decides the floating button).
 */
public final class SearchContentLambda implements Function3<Object, Object, Object, Object> {
    public final boolean active;
    public final String newTabUrl;
    public final u33 onItemClick;
    public final List resultsList;
    public final u33 onItemLongClick;

    public SearchContentLambda(boolean active, String newTabUrl, u33 onItemClick, List resultsList, u33 onItemLongClick) {
        this.active = active;
        this.newTabUrl = newTabUrl;
        this.onItemClick = onItemClick;
        this.resultsList = resultsList;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // 16 dp beside the cards, 8 dp above the first and 16 dp below the last, 12 dp between.
            PaddingValues contentPadding = FrameCalls.plus(padding, 16.0f, 8.0f, 16.0f, 16.0f, p53.unwrap(composer), 0);
            Function1<Object, Object> key = item -> ((EditorStateData) item).id;
            Function4<Object, Object, Object, Object, Object> card = (scope, item, cardComposer, cardChanged) -> {
                EditorStateData workspace = (EditorStateData) item;
                String id = workspace.id;
                s33 select = () -> onItemClick.b(id);
                s33 edit = () -> onItemLongClick.b(id);
                SpaceCards.RenderInfoCard(workspace.color, workspace.name, workspace.notes == null ? "" : workspace.notes, null,
                        ku3.H(id, newTabUrl), workspace.lock != null, select, edit, (p53) cardComposer, 0);
                return Unit.INSTANCE;
            };
            FrameCalls.lazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), contentPadding, 12.0f, resultsList, key,
                    (Function4) ComposerShim.of(card), p53.unwrap(composer), 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
