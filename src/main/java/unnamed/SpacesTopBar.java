/*
 * Builds the spaces list's top bar as a Compose content lambda: the constructor stores a state, a
 * list, the editor state and two actions, and invoke casts them back out. When the composer lets
 * the body run, invoke emits a column layout node and fills it with a screen header followed by a
 * top app bar. The node's setup calls must come in order: start the node, create or reuse it, set
 * its properties, add the children, and end the node.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The top bar of the spaces list (SpacesList): a column with the screen header and a top app bar
 * titled by SpacesTitle, with the close button and the create action. Kind 10 of ScreenComposable
 * (constructor and case), moved unchanged; ScreenComposable is a merged file that stays out of the
 * build.
 */
public final class SpacesTopBar implements Function2 {
    /**
     * Selects the case in invoke; the one constructor always sets it to 10.
     */
    public final byte kind;
    public final Object captured4;
    public final Object captured1;
    public final Object captured2;
    public final Object captured0;
    public final Object captured3;

    /**
     * Builds kind 10: a dialog titled by editor list content, with two action slots.
     */
    public SpacesTopBar(PreferenceRepository dialogState, List list, EditorStateData editorState, s33 firstAction, s33 secondAction) {
        // Each argument goes to a captured field that invoke reads back under the same cast, so
        // the pairing here must match the casts there.
        this.kind = 10;
        this.captured1 = dialogState;
        this.captured2 = list;
        this.captured4 = editorState;
        this.captured0 = firstAction;
        this.captured3 = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when the low two bits of changed are 2
                // (changed 6 gives 6 & 3 = 2). If the body does not run, skipToGroupEnd keeps what
                // was emitted before.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    PreferenceRepository dialogState = (PreferenceRepository) this.captured1;
                    List list = (List) this.captured2;
                    EditorStateData editorState = (EditorStateData) this.captured4;
                    s33 firstAction = (s33) this.captured0;
                    s33 secondAction = (s33) this.captured3;
                    MeasurePolicy policy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier nodeModifier = Closeables.materialize(composer, Modifier.Companion);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    // The node is created only while inserting (first composition); otherwise the
                    // existing node is reused, so the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.factory);
                    } else {
                        composer.useNode();
                    }
                    // These setters write to the node opened above, so they must stay between
                    // startReusableNode and end.
                    ProgressIndicator.set(UiConstants.setMeasurePolicy, composer, policy);
                    ProgressIndicator.set(UiConstants.setLocals, composer, locals);
                    ProgressIndicator.set(UiConstants.setKeyHash, composer, Integer.valueOf(keyHash));
                    ProgressIndicator.updateKeyHash(composer);
                    ProgressIndicator.set(UiConstants.setModifier, composer, nodeModifier);
                    // The header is emitted before the bar, so it sits above the bar in the
                    // top-arranged column.
                    ScreenHeader.attach(false, dialogState, composer, 6);
                    TopBars.topBar(fi4.P(-45341789, new SpacesTitle(list, editorState, (byte) 13), composer), null, fi4.P(923931873, new ActionContent(firstAction, (byte) 16), composer), fi4.P(-1609245992, new ActionSlot(secondAction, (byte) 3), composer), 0.0f, null, null, composer, 3462, 242);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind without a case fails here instead of emitting nothing.
                throw new IllegalArgumentException("SpacesTopBar kind " + this.kind);
        }
    }
}
